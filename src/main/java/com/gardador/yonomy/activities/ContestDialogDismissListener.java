/*
 * Click handler that closes the given contests dialog, checking isShowing first so a dialog
 * already dismissed is left untouched.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class ContestDialogDismissListener implements View.OnClickListener {
    private final ActivityContests contests;
    private final Dialog dialog;

    ContestDialogDismissListener(ActivityContests contests, Dialog dialog) {
        this.contests = contests;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
