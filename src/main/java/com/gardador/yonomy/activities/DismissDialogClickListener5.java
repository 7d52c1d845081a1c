/*
 * Closes the given dialog on the deal contests screen; the null and isShowing checks make a tap
 * after the dialog is already gone do nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener5 implements View.OnClickListener {
    final ActivityDealContests contests;
    final Dialog dialog;

    DismissDialogClickListener5(ActivityDealContests contests, Dialog dialog) {
        this.contests = contests;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

    }
}
