/*
 * Click handler that closes the given dialog if it is currently showing; a click while the dialog
 * is already hidden does nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener3 implements View.OnClickListener {
    final ActivityContestDetails activity;
    final Dialog dialog;

    DialogDismissClickListener3(ActivityContestDetails activity, Dialog dialog) {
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
