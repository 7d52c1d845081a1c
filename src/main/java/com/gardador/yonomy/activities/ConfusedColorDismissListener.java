/*
 * Dismisses the dialog and finishes the confused-color game activity, but only while the dialog is
 * still showing; a click after dismissal does nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class ConfusedColorDismissListener implements View.OnClickListener {
    final ActivityGameConfusedColor activity;
    final Dialog dialog;

    ConfusedColorDismissListener(ActivityGameConfusedColor activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.activity.finish();
        }
    }
}
