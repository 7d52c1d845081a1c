/*
 * Click handler for a dialog on ActivityMyDealPastList that dismisses the dialog when it is
 * showing; there is no null check, so the dialog must be non-null.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class MyDealPastDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final ActivityMyDealPastList activity;

    MyDealPastDismissListener(ActivityMyDealPastList activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
