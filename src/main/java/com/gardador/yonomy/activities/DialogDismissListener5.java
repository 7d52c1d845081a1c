/*
 * Click listener that dismisses the dialog given at construction, skipping a null dialog or one
 * that is not showing. The stored activity is not used in onClick.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener5 implements View.OnClickListener {
    final ActivityEarnYupeeHomePage activity;
    final Dialog dialog;

    DialogDismissListener5(ActivityEarnYupeeHomePage activityEarnYupeeHomePage, Dialog dialog) {
        this.activity = activityEarnYupeeHomePage;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();

        }

    }
}
