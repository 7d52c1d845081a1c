/*
 * Click listener that dismisses the dialog it was built with. It checks isShowing first, so a tap
 * while the dialog is already closed does nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener4 implements View.OnClickListener {
    final ActivityGameConfusedColorsDetails owner;
    final Dialog dialog;

    DialogDismissClickListener4(ActivityGameConfusedColorsDetails owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
