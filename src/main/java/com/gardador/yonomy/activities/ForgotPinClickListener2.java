/*
 * Shared click handler for the forgot-PIN screen's back and proceed buttons, told apart by view
 * identity; back finishes with RESULT_FIRST_USER, proceed validates and submits.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.view.View;

class ForgotPinClickListener2 implements View.OnClickListener {
    final ActivityForgotYPin activity;

    ForgotPinClickListener2(ActivityForgotYPin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == activity.backButton) {
            activity.setResult(Activity.RESULT_FIRST_USER);
            activity.finish();
        } else if (view == activity.proceedButton) {
            // Each validator is called before being combined with shouldSend, so all three run on
            // every click even after one fails; the request is sent only when all return true.
            boolean shouldSend = activity.validateName();
            shouldSend = activity.validateSurname() && shouldSend;
            shouldSend = activity.validateMobEmail() && shouldSend;
            if (shouldSend) {
                // With no network the internet dialog is shown and nothing is submitted.
                if (activity.appController.isNetworkAvailable()) {
                    activity.submitRequest();
                } else {
                    activity.appController.showInternetDialog(activity);
                }
            }
        }
    }
}
