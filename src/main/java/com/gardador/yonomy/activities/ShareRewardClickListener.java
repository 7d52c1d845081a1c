/*
 * Shares a challenge reward as plain text. It notifies the activity, builds a fixed message ending
 * in the share URL, closes the dialog, and opens the system chooser with a SEND intent.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ShareRewardClickListener implements View.OnClickListener {
    final ActivityRewardRedeemption activity;
    final Dialog dialog;

    ShareRewardClickListener(ActivityRewardRedeemption activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareChallengeReward();
        // An empty or null shareUrl is replaced by a fixed install link and stored on the
        // activity, so later shares reuse it.
        if (TextUtils.isEmpty(this.activity.shareUrl)) {
            this.activity.shareUrl = "https://app.example/install";
        }

        String timeCapsuleMessageBody = "Guess what ?!\nJust earned A COOL REWARD on Sampleapp with my own Yupees - Young Rupees !\n\nY-not Join me and start Earning !\nIntall : " + this.activity.shareUrl;
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        // The action and extra keys are the standard ACTION_SEND, EXTRA_SUBJECT and EXTRA_TEXT
        // strings.
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("text/plain");
        share.putExtra("android.intent.extra.SUBJECT", "Sampleapp");
        share.putExtra("android.intent.extra.TEXT", timeCapsuleMessageBody);
        this.activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
