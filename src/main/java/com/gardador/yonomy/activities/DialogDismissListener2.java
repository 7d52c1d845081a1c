/*
 * Click handler that dismisses the given dialog from ActivityViewCardDetails; the null and
 * isShowing checks make a click with no dialog, or with one already closed, do nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
    final ActivityViewCardDetails activity;
    final Dialog dialog;

    DialogDismissListener2(ActivityViewCardDetails activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
