/*
 * Closes the given dialog on tap, checking isShowing first so a dialog that is already hidden is
 * left alone.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DealDetailsDismissListener2 implements android.view.View.OnClickListener {
    final ActivityDealDetails activity;
    final Dialog dialog;

    DealDetailsDismissListener2(ActivityDealDetails activityDealDetails, Dialog dialog) {
        activity = activityDealDetails;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
