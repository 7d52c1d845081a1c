/*
 * Dismisses the held dialog on click for ActivityContestDetails. A null dialog, or one no longer
 * showing, is left alone, so a repeat click does nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener3 implements View.OnClickListener {
    final ActivityContestDetails details;
    final Dialog dialog;

    DismissDialogClickListener3(ActivityContestDetails contestDetails, Dialog dialog) {
        this.details = contestDetails;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
