/*
 * Handles the button on the challenge-result dialog. It always dismisses the dialog first, then
 * either buys a bronze pouch when a bronze cost applies or opens the card details screen for the
 * current learning summary's card.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class ChallengeResultClickListener implements View.OnClickListener {
    final ActivityGameModeChallengeResult activity;
    final Dialog dialog;
    final String bronzeCost;

    ChallengeResultClickListener(ActivityGameModeChallengeResult activityGameModeChallengeResult, Dialog dialog, String bronzeCost) {
        this.activity = activityGameModeChallengeResult;
        this.dialog = dialog;
        this.bronzeCost = bronzeCost;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // bronzeCost must be an integer string; a positive cost takes the purchase path and
        // returns, so a cost of zero or less opens card details instead.
        if (Integer.parseInt(this.bronzeCost) > 0) {
            try {
                // For example, a cost of 10 with a balance of 25 buys the pouch, while a balance
                // of 5 shows the not-enough-pouch toast.
                if (Integer.parseInt(this.activity.userSession.getBronzeYupees()) >= Integer.parseInt(this.bronzeCost)) {
                    this.activity.purchasePouch("Bronze");
                } else {
                    AppUtils.showToast(this.activity, this.activity.getResources().getString(R.string.text_no_bronze_yupees_pouch));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), ActivityCardDetails.class).putExtra("card_id", this.activity.app.commonLearningSummary.getCardID()));
        this.activity.finish();
    }
}
