/*
 * Click handler that returns the user to the home page. It starts the home page in a new, cleared
 * task, finishes the learn-it card screen, and dismisses the given dialog if it is still showing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class HomeNavigationListener2 implements View.OnClickListener {
    final ActivitySelectLearnItCard activity;
    final Dialog dialog;

    HomeNavigationListener2(ActivitySelectLearnItCard activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, ActivityHomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Together, CLEAR_TASK and NEW_TASK make the home page the only activity left in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();

        // The dialog may be null; it is dismissed only when present and showing.
        if (dialog!= null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
