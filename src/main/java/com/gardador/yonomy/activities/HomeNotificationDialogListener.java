/*
 * Click listener that closes a dialog on the earn-yupee home page; the null and isShowing checks
 * make a tap on a dialog that is absent or already closed do nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class HomeNotificationDialogListener implements View.OnClickListener {
    final ActivityEarnYupeeHomePage page;
    final Dialog dialog;

    HomeNotificationDialogListener(ActivityEarnYupeeHomePage page, Dialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
