/*
 * Builds a share message about the user's level and opens the system share chooser with it as
 * plain text. The wording depends on which of contestName and earningSource are non-empty. The
 * level comes from the app's common learning summary and is left blank when empty.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ShareLevelClickListener implements View.OnClickListener {

    final ActivityYtaxContribution activity;
    final String contestName;
    final String earningSource;

    ShareLevelClickListener(ActivityYtaxContribution ytaxContribution, String contestName, String earningSource) {
        this.activity = ytaxContribution;
        this.contestName = contestName;
        this.earningSource = earningSource;
    }

    @Override
    public void onClick(View v) {
        String message = "";

        if (!TextUtils.isEmpty(contestName) && !TextUtils.isEmpty(earningSource)) {
            message = "I have achieved level " + (!TextUtils.isEmpty(activity.app.commonLearningSummary.getUpdateLevel()) ? activity.app.commonLearningSummary.getUpdateLevel() : "") + " earning on " + earningSource + " (" + contestName + ") & it’s a lot of fun! Y not join me in  Yonomy?\n\nInstall @ Yonomy.com/install";
        } else if (TextUtils.isEmpty(contestName) && !TextUtils.isEmpty(earningSource)) {
            message = "I have achieved level " + (!TextUtils.isEmpty(activity.app.commonLearningSummary.getUpdateLevel()) ? activity.app.commonLearningSummary.getUpdateLevel() : "") + " earning on " + earningSource + " & it’s a lot of fun! Y not join me in  Yonomy?\n\nInstall @ Yonomy.com/install";
        } else if (TextUtils.isEmpty(earningSource) && !TextUtils.isEmpty(contestName)) {
            message = "I have achieved level " + (!TextUtils.isEmpty(activity.app.commonLearningSummary.getUpdateLevel()) ? activity.app.commonLearningSummary.getUpdateLevel() : "") + " earning on " + contestName + " & it’s a lot of fun! Y not join me in  Yonomy?\n\nInstall @ Yonomy.com/install";
        } else {
            // With neither name present, the generic text about reaching the level on Yonomy is
            // used.
            message = "I have achieved the level " + (!TextUtils.isEmpty(activity.app.commonLearningSummary.getUpdateLevel()) ? activity.app.commonLearningSummary.getUpdateLevel() : "") + " on Yonomy & it’s a lot of fun! Y not join me in Yonomy? \n\nInstall @ Yonomy.com/install";
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Yonomy");
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        // createChooser shows the app picker on every share instead of using a remembered default.
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
