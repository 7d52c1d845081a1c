/*
 * Handles a dialog button on the yen earnings screen; it does nothing but close the dialog while
 * it is showing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener4 implements View.OnClickListener {
    final ActivityMyYenEarning earning;
    final Dialog dialog;

    DismissDialogClickListener4(ActivityMyYenEarning earning,
                                       Dialog dialog) {
        this.earning = earning;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is used without a null check, so the constructor must receive a non-null one.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
