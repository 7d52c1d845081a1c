/*
 * Click listener that shares a badge message as plain text with a subject through the system
 * chooser. The message always names the badge, and it adds the earned-on value when one is
 * present.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ShareBadgeListener implements View.OnClickListener {

    final String earnedOn;
    final String badgeName;
    final ActivityYtaxContribution contribution;

    ShareBadgeListener(ActivityYtaxContribution contribution, String earnedOn, String badgeName) {
        this.contribution = contribution;
        this.earnedOn = earnedOn;
        this.badgeName = badgeName;
    }

    @Override
    public void onClick(View view) {
        String shareMessage;

        // A null or empty earnedOn picks the wording without the earning part, which also begins
        // with a space.
        if (!TextUtils.isEmpty(earnedOn)) {
            shareMessage = "I have unlocked the badge, " + badgeName + " earning on " + earnedOn + " & it’s a lot of fun! Y not join me in Yonomy?\n\nInstall @ getapp.example/install";
        } else {
            shareMessage = " I have unlocked the badge, " + badgeName + " on Yonomy and it’s a lot of fun! Y not join me in Yonomy? \n\nInstall @ getapp.example/install";
        }

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Yonomy");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // Wrapping the intent in createChooser shows the share sheet titled Share via on every
        // click rather than going straight to a saved default app.
        contribution.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }
}
