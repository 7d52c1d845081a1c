/*
 * Handles the Apply tap in the bid insurance dialog. It closes the dialog if it is open, logs the
 * tap with the deal's card name, then asks the activity to buy insurance with argument 1.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.utils.AppUtils;

class BidInsuranceApplyClickListener implements View.OnClickListener {

    final ActivityBidCenter activity;

    final Dialog dialog;

    BidInsuranceApplyClickListener(ActivityBidCenter activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Logging and buying sit in separate try blocks, so a failure while logging, for example
        // from missing deal data, still lets the purchase run.
        try {
            AppUtils.logDetailedEvent(activity, "Apply clicked under bid insurance", "", activity.dealModule.getData().getCARD_NAME(),
                    "", "", "", "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.buyInsurance(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
