package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the join dialog of the deal details screen.
 */
class DealDetailsDismissListener implements View.OnClickListener {
    final ActivityDealDetails details;
    final Dialog dialog;

    DealDetailsDismissListener(ActivityDealDetails details, Dialog dialog) {
        this.details = details;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
