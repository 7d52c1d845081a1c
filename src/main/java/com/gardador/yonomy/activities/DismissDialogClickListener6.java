/*
 * Click listener that closes the dialog it was built with. The null check and the isShowing check
 * mean a click after the dialog has closed does nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener6 implements View.OnClickListener {
    /**
     * Target action wrapper.
     */
    final ActivityYtaxContributionCongrats activity;

    /**
     * Dialog wrapper.
     */
    final Dialog dialog;

    /**
     * Bind to handler.
     */
    DismissDialogClickListener6(ActivityYtaxContributionCongrats activityYtaxContributionCongrats, Dialog dialog) {
        this.activity = activityYtaxContributionCongrats;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
