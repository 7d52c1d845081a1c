/*
 * Click handler on the solo result screen that closes the dialog if it is showing, opens card
 * details for the summary's card id and finishes the result screen so back skips it.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class SoloResultCardClickListener implements View.OnClickListener {
    private final ActivityGameModeSoloResult result;
    private final Dialog dialog;

    SoloResultCardClickListener(ActivityGameModeSoloResult result, Dialog dialog) {
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        result.startActivity(new Intent(result.getApplicationContext(),
                ActivityCardDetails.class).putExtra("card_id", result.summary.getCardID()));
        result.finish();
    }
}
