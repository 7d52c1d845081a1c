/*
 * Click handler for the join button in a deal dialog. On every click it sets the silver payout
 * label and calls joinDeal with the deal data and the pool id.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

import app.config.ContestConstants;

class JoinDealClickListener2 implements View.OnClickListener {
    private final ActivityDealDetails details;
    private final Dialog dialog;

    JoinDealClickListener2(ActivityDealDetails activityDealDetails, Dialog myDialog) {
        details = activityDealDetails;
        dialog = myDialog;
    }

    public void onClick(View view) {
        // When the button text is exactly "Join", the handler returns before dismissing, so the
        // dialog stays open. Any other label also closes the dialog.
        if (details.joinDealButton.getText().equals("Join")) {
            details.paymentOption = ContestConstants.PayoutMode.SILVER.label;
            details.joinDeal(details.dealDetails.getData(), details.contestPoolId);
            return;
        }
        details.paymentOption = ContestConstants.PayoutMode.SILVER.label;
        details.joinDeal(details.dealDetails.getData(), details.contestPoolId);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
