package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a message dialog of the bid center.
 */
class BidCenterDismissListener implements View.OnClickListener {
    final ActivityBidCenter center;
    final Dialog dialog;

    BidCenterDismissListener(ActivityBidCenter center, Dialog dialog) {
        this.center = center;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
