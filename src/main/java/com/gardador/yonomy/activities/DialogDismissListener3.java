/*
 * Click listener on the deal details screen that dismisses the given dialog. The null and
 * isShowing checks let it be tapped when the dialog is missing or already closed.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener3 implements View.OnClickListener {
    private final ActivityDealDetails activity;
    private final Dialog dialog;

    DialogDismissListener3(ActivityDealDetails activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
