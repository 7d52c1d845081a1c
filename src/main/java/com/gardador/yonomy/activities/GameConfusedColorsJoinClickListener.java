/*
 * Join click handler for the confused-colors details dialog. It always sets the payment option to
 * the SILVER payout label and joins the deal with the current contest data and pool id.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

import app.config.ContestConstants.PayoutMode;

class GameConfusedColorsJoinClickListener implements View.OnClickListener {
    final ActivityGameConfusedColorsDetails activity;
    final Dialog dialog;

    GameConfusedColorsJoinClickListener(ActivityGameConfusedColorsDetails activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The two branches differ only in one way: when the button does not read "Join", the
        // dialog is also closed if it is showing.
        if (activity.buyButton.getText().equals("Join")) {
            activity.paymentOption = PayoutMode.SILVER.label;
            activity.joinDeal(activity.contestDetails.getData(), activity.contestPoolId);
        } else {
            activity.paymentOption = PayoutMode.SILVER.label;
            activity.joinDeal(activity.contestDetails.getData(), activity.contestPoolId);
            if (dialog.isShowing()) dialog.dismiss();
        }
    }
}
