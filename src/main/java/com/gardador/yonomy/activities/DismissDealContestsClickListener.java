/*
 * Handles a dialog button on the deal contests screen by closing the dialog when it is showing.
 * The dialog is used without a null check, so a non-null one must be passed in.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissDealContestsClickListener implements View.OnClickListener {
    final ActivityDealContests contests;
    final Dialog dialog;

    DismissDealContestsClickListener(ActivityDealContests contests, Dialog dialog) {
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
