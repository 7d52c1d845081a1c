/*
 * Click handler that dismisses the contests dialog and finishes the activity, but does both only
 * while the dialog is still showing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class ContestsDismissListener implements View.OnClickListener {
    final ActivityContests contests;
    final Dialog dialog;

    ContestsDismissListener(ActivityContests contests, Dialog dialog) {
        this.contests = contests;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
            contests.finish();
        }
    }
}
