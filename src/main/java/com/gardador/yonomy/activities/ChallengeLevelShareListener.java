/*
 * Click handler that shares the player's level as plain text through the system chooser. The text
 * gives the level from the activity's commonLearningSummary, or leaves it blank when that level is
 * empty. One of four templates is chosen by which of gameName and subtitle are non-empty.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ChallengeLevelShareListener implements View.OnClickListener {
    final ActivityGameMode activity;
    final String subtitle;
    final String gameName;

    ChallengeLevelShareListener(ActivityGameMode activityGameMode, String subtitle, String gameName) {
        this.activity = activityGameMode;
        this.subtitle = subtitle;
        this.gameName = gameName;
    }

    @Override
    public void onClick(View v) {

        String shareBody = "";
        // When both are present, gameName "Quiz" and subtitle "Easy" give "... earning on Quiz
        // (Easy) & ...". When one is present, only that one is named; when neither is, the generic
        // wording is used.
        if(!TextUtils.isEmpty(subtitle) && (!TextUtils.isEmpty(gameName))) {
            shareBody = "I have achieved level "+ (!TextUtils.isEmpty(activity.app.commonLearningSummary.getUpdateLevel()) ? activity.app.commonLearningSummary.getUpdateLevel() : "") +" earning on "+gameName+" ("+subtitle+") & it\u2019s a lot of fun! Y not join me in  Yonomy?\n\nInstall @ app.example/install";
        } else if(TextUtils.isEmpty(subtitle) && !TextUtils.isEmpty(gameName)){
            shareBody = "I have achieved level "+ (!TextUtils.isEmpty(activity.app.commonLearningSummary.getUpdateLevel()) ? activity.app.commonLearningSummary.getUpdateLevel() : "") +" earning on "+gameName+" & it\u2019s a lot of fun! Y not join me in  Yonomy?\n\nInstall @ app.example/install";
        } else if(TextUtils.isEmpty(gameName) && !TextUtils.isEmpty(subtitle)) {
            shareBody = "I have achieved level "+ (!TextUtils.isEmpty(activity.app.commonLearningSummary.getUpdateLevel()) ? activity.app.commonLearningSummary.getUpdateLevel() : "") +" earning on "+subtitle+" & it\u2019s a lot of fun! Y not join me in  Yonomy?\n\nInstall @ app.example/install";
        } else {
            shareBody = "I have achieved the level "+ (!TextUtils.isEmpty(activity.app.commonLearningSummary.getUpdateLevel()) ? activity.app.commonLearningSummary.getUpdateLevel() : "") +" on Yonomy & it\u2019s a lot of fun! Y not join me in Yonomy? \n\nInstall @ app.example/install";
        }
        // ACTION_SEND with text/plain offers the message to apps that accept shared text;
        // createChooser makes the user pick one each time.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Yonomy");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }
}
