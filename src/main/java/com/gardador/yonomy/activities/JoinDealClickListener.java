package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

import app.config.ContestConstants;

/**
 * Joins the deal with the details screen's current data and pool id.
 */
class JoinDealClickListener implements View.OnClickListener {
    /**
     * A reference to the calling activity.
     */
    final ActivityDealDetails details;

    /**
     * Dialog shown to the user.
     */
    final Dialog dialog;

    /**
     * Bind to handler.
     *
     * @param activityDealDetails Reference to the caller.
     * @param dialog Dialog to dismiss after joining.
     */
    JoinDealClickListener(ActivityDealDetails activityDealDetails, Dialog dialog) {
        details = activityDealDetails;
        this.dialog  = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both branches join with silver payout. The only difference is that a label other than
        // "Join" also dismisses the dialog.
        if (details.buyWebsiteButton.getText().equals("Join")) {
            details.paymentOption = ContestConstants.PayoutMode.SILVER.label;
            details.joinDeal(details.dealDetails.getData(),details.contestPoolId);

        } else {
            details.paymentOption = ContestConstants.PayoutMode.SILVER.label;
            details.joinDeal(details.dealDetails.getData(),details.contestPoolId);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }


    }
}
