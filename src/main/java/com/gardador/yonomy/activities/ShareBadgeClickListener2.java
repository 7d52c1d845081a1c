/*
 * Shares a badge unlock from the game mode screen as plain text through the system share chooser,
 * with a fixed subject and an install link in the body.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ShareBadgeClickListener2 implements View.OnClickListener {


    final String badgeName;
    final String earnedText;
    final ActivityGameMode mode;

    ShareBadgeClickListener2(ActivityGameMode mode, String earnedText, String badgeName) {
        this.mode = mode;
        this.earnedText = earnedText;
        this.badgeName = badgeName;

    }

    @Override
    public void onClick(View v) {
        String shareBody;
        if (!TextUtils.isEmpty(earnedText))
            shareBody = "I have unlocked the badge, " + badgeName + " earning on "
                    + earnedText + " & it\u2019s a lot of fun! Y not join me in Playzio?\n\n" + "Install @ playzio.example/install";
        else
            shareBody = " I have unlocked the badge, " + badgeName + " "
                    + "on Playzio and it\u2019s a lot of fun! Y not join me in Playzio? \n\n" + "Install @ playzio.example/install";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Playzio");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        mode.startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }
}
