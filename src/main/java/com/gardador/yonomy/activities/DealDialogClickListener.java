package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DealDialogClickListener implements View.OnClickListener{
    final ActivityDealDetails owner;
    final Dialog d;

    DealDialogClickListener(ActivityDealDetails activity, Dialog dialog) {
        owner=activity;
        d=dialog;
    }

    @Override
    public void onClick(View view) {
        // Acts only while the dialog is showing; it is dismissed before the activity finishes.
        if (d.isShowing()) {
            d.dismiss();
            owner.finish();
        }
    }
}
