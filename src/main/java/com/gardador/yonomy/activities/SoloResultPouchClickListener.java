/*
 * Click handler on the solo result screen: when the status view is visible it buys a pouch if the
 * user has enough bronze yupees, otherwise it opens card details for the learning summary and
 * finishes.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class SoloResultPouchClickListener implements View.OnClickListener {
    private final ActivityGameModeSoloResult result;
    private final Dialog dialog;
    private final TextView statusView;
    private final String requiredAmount;

    SoloResultPouchClickListener(ActivityGameModeSoloResult result, Dialog dialog, TextView statusView, String requiredAmount) {
        this.result = result;
        this.dialog = dialog;
        this.statusView = statusView;
        this.requiredAmount = requiredAmount;
    }

    @Override
    public void onClick(View view) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (statusView.getVisibility() == View.VISIBLE) {
            try {
                // Balance and price are compared as integers: 50 against 40 buys, and 30 against
                // 40 shows the shortage snackbar; a non-numeric value is caught, and the click
                // ends after printing the trace.
                if (Integer.parseInt(result.userSession.getBronzeYupees()) >= Integer.parseInt(requiredAmount)) {
                    result.purchasePouch("");
                } else {
                    AppUtils.showSnackbar(result.coordinatorLayout,
                            result.getResources().getString(R.string.text_no_bronze_yupees_pouch));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            result.startActivity(new Intent(result.getApplicationContext(),
                    ActivityCardDetails.class).putExtra("card_id", result.learningSummary.getCardID()));
            result.finish();
        }
    }
}
