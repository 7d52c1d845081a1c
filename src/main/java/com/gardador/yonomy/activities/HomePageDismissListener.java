/*
 * Click handler that dismisses the held dialog when it exists and is showing. The held
 * ActivityHomePage is never read.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class HomePageDismissListener implements View.OnClickListener {
    final ActivityHomePage activity;
    final Dialog dialog;

    HomePageDismissListener(ActivityHomePage activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
