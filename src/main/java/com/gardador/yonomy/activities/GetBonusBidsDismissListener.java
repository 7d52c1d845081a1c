/*
 * Dismisses the given dialog on the bonus bids screen when clicked, but only if the dialog is
 * still showing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class GetBonusBidsDismissListener implements View.OnClickListener {

    final ActivityGetBonusBids bids;
    final Dialog dialog;

    GetBonusBidsDismissListener(ActivityGetBonusBids bids, Dialog dialog) {
        this.bids = bids;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
