/*
 * Handles a tap on the confused-colors details dialog. Only while the dialog is showing, it
 * dismisses the dialog, restarts the home page as a fresh task and finishes the details activity.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ConfusedColorsDialogClickListener implements View.OnClickListener {

    final ActivityGameConfusedColorsDetails activity;
    final Dialog dialog;

    ConfusedColorsDialogClickListener(ActivityGameConfusedColorsDetails activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
            // NEW_TASK together with CLEAR_TASK clears the existing task, so the home page becomes
            // the only screen in it.
            activity.startActivity(new Intent(activity, ActivityHomePage.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        }
    }
}
