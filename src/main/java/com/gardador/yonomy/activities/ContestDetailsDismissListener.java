/*
 * Closes the given dialog on tap if it is still showing, so a tap on a dialog already dismissed
 * does nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class ContestDetailsDismissListener implements View.OnClickListener {

    final ActivityContestDetails activity;

    final Dialog dialog;

    ContestDetailsDismissListener(ActivityContestDetails activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
