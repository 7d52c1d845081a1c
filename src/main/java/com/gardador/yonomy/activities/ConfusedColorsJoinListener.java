/*
 * Click listener for the join button on the confused-colors details screen: it picks the silver
 * payout mode and joins the deal with the loaded contest data and pool id.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

import app.config.ContestConstants;

class ConfusedColorsJoinListener implements View.OnClickListener {
    private final ActivityGameConfusedColorsDetails activity;
    private final Dialog dialog;

    ConfusedColorsJoinListener(ActivityGameConfusedColorsDetails activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both branches set the silver payment option and call joinDeal the same way. Only when
        // the button text is not exactly "Join" is the dialog also dismissed, and only if it is
        // showing.
        if (activity.buyWebsiteButton.getText().equals("Join")) {

            activity.paymentOption = ContestConstants.PayoutMode.SILVER.label;
            activity.joinDeal(activity.contestDetails.getData(), activity.contestPoolId);

        } else {
            activity.paymentOption = ContestConstants.PayoutMode.SILVER.label;
            activity.joinDeal(activity.contestDetails.getData(), activity.contestPoolId);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

        }

    }
}
