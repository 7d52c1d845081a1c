/*
 * Handles a dialog button that closes the dialog, opens the home page with clear-top and
 * clear-task flags, and finishes the current screen.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class DismissAndOpenHomeClickListener implements View.OnClickListener {
    final ActivityLearningAd activity;
    final Dialog dialog;

    DismissAndOpenHomeClickListener(ActivityLearningAd activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        Intent intent = new Intent(activity, ActivityHomePage.class);
        // With CLEAR_TOP, if a home page already exists in this task, the screens above it are
        // closed rather than a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
