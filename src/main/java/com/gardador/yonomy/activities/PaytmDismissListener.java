package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

/**
 * OK of a message on the change-payout-number screen: closes the dialog.
 */
class PaytmDismissListener implements View.OnClickListener {
    final ActivityChangePaytmNoForYen activity;
    final Dialog dialog;

    PaytmDismissListener(ActivityChangePaytmNoForYen activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
