/*
 * Click handler on the past deals list that opens the Play Store and then closes the dialog it was
 * built with.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.utils.AppUtils;

class MyDealPastListClickListener implements View.OnClickListener {
    final ActivityMyDealPastList list;

    MyDealPastListClickListener(ActivityMyDealPastList list, Dialog dialog) {
        this.list = list;
        this.dialog = dialog;
    }

    final Dialog dialog;

    @Override
    public void onClick(View v) {
        AppUtils.openPlayStore(list);
        // The dialog is used without a null check, so it must be non-null when the listener is
        // built.
        if (dialog.isShowing()) {//check if dialog is showing.
            dialog.dismiss();
        }
    }
}
