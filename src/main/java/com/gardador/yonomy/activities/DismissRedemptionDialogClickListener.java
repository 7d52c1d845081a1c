/*
 * Handles a dialog button on the reward redemption screen by closing the dialog. A null dialog, or
 * one already hidden, is skipped, so repeated clicks do nothing further.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissRedemptionDialogClickListener implements View.OnClickListener {
    final ActivityRewardRedeemption redemption;
    final Dialog dialog;

    DismissRedemptionDialogClickListener(ActivityRewardRedeemption redemption,
                                                Dialog dialog) {
        this.redemption = redemption;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
