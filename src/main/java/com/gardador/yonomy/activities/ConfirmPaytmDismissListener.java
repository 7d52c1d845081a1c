/*
 * Click handler that closes the confirm-account dialog and finishes the activity; if the dialog is
 * already hidden the click does nothing, so finish is not reached.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class ConfirmPaytmDismissListener implements View.OnClickListener {
    final ActivityConfirmPaytmAccount account;
    final Dialog dialog;

    ConfirmPaytmDismissListener(ActivityConfirmPaytmAccount account, Dialog dialog) {
        this.account = account;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
            account.finish();
        }
    }
}
