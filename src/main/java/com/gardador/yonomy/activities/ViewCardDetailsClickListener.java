/*
 * Leaves the challenge result screen for the card details page. It dismisses the dialog if it is
 * showing, then opens ActivityCardDetails with the card id from the app's shared
 * commonLearningSummary. Finally it finishes this activity.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ViewCardDetailsClickListener implements View.OnClickListener {
    final ActivityGameModeChallengeResult activity;
    final Dialog dialog;

    ViewCardDetailsClickListener(ActivityGameModeChallengeResult activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), ActivityCardDetails.class)
                .putExtra("card_id", this.activity.app.commonLearningSummary.getCardID()));
        this.activity.finish();
    }
}
