/*
 * Click handler that shares a text message about the learner's reached level through the system
 * chooser. The wording depends on which of the name and deal strings are present.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ShareAchievementClickListener2 implements View.OnClickListener {
    final ActivityYtaxContribution owner;
    final String name;
    final String deal;

    ShareAchievementClickListener2(ActivityYtaxContribution activity, String name_, String cost) {
        owner=activity;
        name=name_;
        deal=cost;
    }

    @Override
    public void onClick(View v) {
        String text;

        // Both present gives "earning on <deal> (<name>)", for example deal "Quiz" and name "Gold"
        // give "earning on Quiz (Gold)". An empty update level leaves a blank after "level".
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(deal)) {
            text = "I have achieved level " + (!TextUtils.isEmpty(owner.learningSummary.getUpdateLevel()) ? owner.learningSummary.getUpdateLevel() : "") + " earning on " + deal + " (" + name + ")" + " & it’s a lot of fun! Y not join me in  Yonomy?\n\nInstall @ app.example/install";
        } else if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(deal)) {
            text = "I have achieved level " + (!TextUtils.isEmpty(owner.learningSummary.getUpdateLevel()) ? owner.learningSummary.getUpdateLevel() : "") + " earning on " + deal + " & it’s a lot of fun! Y not join me in  Yonomy?\n\nInstall @ app.example/install";
        }
        else if(TextUtils.isEmpty(deal) && !TextUtils.isEmpty(name)){
            text = "I have achieved level " + (!TextUtils.isEmpty(owner.learningSummary.getUpdateLevel()) ? owner.learningSummary.getUpdateLevel() : "") + " earning on " +  name + " & it’s a lot of fun! Y not join me in  Yonomy?\n\nInstall @ app.example/install";
        }
        else {
            text = "I have achieved the level " + (!TextUtils.isEmpty(owner.learningSummary.getUpdateLevel()) ? owner.learningSummary.getUpdateLevel() : "") + " on Yonomy & it’s a lot of fun! Y not join me in Yonomy? \n\nInstall @ app.example/install";
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_SUBJECT,"Yonomy");
        share.putExtra(Intent.EXTRA_TEXT, text);

        // The chooser lets the user pick the target app and supplies the "Share via" title.
        owner.startActivity(Intent.createChooser(share, "Share via"));
    }
}
