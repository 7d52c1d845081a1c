/*
 * Closes the given dialog when its view is clicked, leaving the screen behind it open.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener10 implements View.OnClickListener {
    private final ActivityGameConfusedColorsDetails details;
    private final Dialog dialog;

    DismissDialogClickListener10(ActivityGameConfusedColorsDetails details, Dialog dialog) {
        this.details = details;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The showing check lets a repeated tap pass without dismissing twice.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
