/*
 * Continues past the learning ad. It closes the dialog if it is showing, opens the home page with
 * CLEAR_TOP and CLEAR_TASK so it starts a fresh task, and finishes this activity.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class LearningAdContinueClickListener implements View.OnClickListener {

    final ActivityLearningAd activity;

    final Dialog dialog;

    LearningAdContinueClickListener(ActivityLearningAd activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Intent intent = new Intent(activity, ActivityHomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
