/*
 * Click handler for a deal dialog button that dismisses the dialog and closes the deal details
 * activity, doing nothing when the dialog is no longer showing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DealDialogClickListener implements View.OnClickListener{
    final ActivityDealDetails owner;
    final Dialog dialog;

    DealDialogClickListener(ActivityDealDetails activity, Dialog dialog) {
        owner=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        // Guards against a repeated click after dismissal finishing the activity a second time.
        if (dialog.isShowing()) {
            dialog.dismiss();
            owner.finish();
        }
    }
}
