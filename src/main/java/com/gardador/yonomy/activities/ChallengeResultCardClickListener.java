/*
 * Handles a dialog button on the challenge result screen. It closes the dialog, opens card details
 * for the card in the app's common learning summary, and finishes the result screen.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ChallengeResultCardClickListener implements View.OnClickListener {
    final ActivityGameModeChallengeResult result;
    final Dialog dialog;

    ChallengeResultCardClickListener(ActivityGameModeChallengeResult result, Dialog dialog) {
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        result.startActivity(new Intent(result.getApplicationContext(), ActivityCardDetails.class)
                .putExtra("card_id", result.app.commonLearningSummary.getCardID()));
        // Finishing here removes the result screen, so pressing back from card details skips it.
        result.finish();

    }
}
