/*
 * Joins the contest when the dialog button is clicked. The payment option is always silver, and
 * the activity's contest data and pool id are used.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

import app.config.ContestConstants;

class ContestJoinClickListener implements View.OnClickListener {
    final ActivityContestDetails details;
    final Dialog dialog;

    ContestJoinClickListener(ActivityContestDetails activityContestDetails,Dialog dialog){
        details = activityContestDetails;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both branches join the same way. When the button text is not "Join", the dialog is also
        // dismissed afterwards.
        if (details.buyButton.getText().equals("Join")) {
            details.paymentOption = ContestConstants.PayoutMode.SILVER.label;
            details.joinContest(details.contestDetails.getData(), details.contestPoolId);
        } else {
            details.paymentOption = ContestConstants.PayoutMode.SILVER.label;
            details.joinContest(details.contestDetails.getData(),details.contestPoolId);
            // This branch dereferences dialog without a null check, so it needs a non-null dialog.
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }
}
