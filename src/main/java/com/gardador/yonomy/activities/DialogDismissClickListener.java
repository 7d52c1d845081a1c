/*
 * Click handler that dismisses its dialog when it is showing and otherwise leaves it alone.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener{

    final ActivityMyDealPastList activity;
    final Dialog dialog;

    DialogDismissClickListener(ActivityMyDealPastList activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // The dialog must be non-null here; unlike DismissDialogClickListener, this handler has no
        // null check.
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
