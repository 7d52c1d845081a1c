/*
 * Click handler that closes the result dialog when it is showing, then opens the card details
 * screen for the card of the current learning summary.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

 class CardDetailsDialogClickListener implements View.OnClickListener {

    final ActivityGameModeSoloResult result;
    final Dialog dialog;

    CardDetailsDialogClickListener(ActivityGameModeSoloResult result, Dialog dialog){
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        // The card id is read from learningSummary at click time, and the activity is started from
        // the application context.
        result.startActivity(new Intent(result.getApplicationContext(), ActivityCardDetails.class).putExtra("card_id", result.learningSummary.getCardID()));
    }
}
