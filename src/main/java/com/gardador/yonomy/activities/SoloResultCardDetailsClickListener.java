/*
 * Click handler on the solo result screen. It dismisses the given dialog, opens card details for
 * the learning summary's card id and finishes the result screen.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class SoloResultCardDetailsClickListener implements View.OnClickListener {
    final ActivityGameModeSoloResult result;
    final Dialog dialog;

    SoloResultCardDetailsClickListener(ActivityGameModeSoloResult result, Dialog dialog) {
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog must not be null. It is dismissed before finishing, so its window is not left
        // attached to a closing activity.
        if(dialog.isShowing())
        {
            dialog.dismiss();
        }

        result.startActivity(new Intent(result.getApplicationContext(), ActivityCardDetails.class).putExtra("card_id", result.learningSummary.getCardID()));
        result.finish();
    }
}
