/*
 * Click handler that dismisses the held dialog if it is showing. The dialog must not be null,
 * since isShowing is called on it directly.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener5 implements View.OnClickListener {
    final ActivityMyContestGeneric activity;
    final Dialog dialog;

    DialogDismissClickListener5(ActivityMyContestGeneric activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
