/*
 * Shared click handler for the forgot-ID/PIN screen, which tells the buttons apart by identity.
 * Back sets result code 1 and finishes. Proceed validates three fields and submits only if all
 * pass and the network is available; with no network, an internet dialog appears instead.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ForgotPinClickListener implements View.OnClickListener {
    final ActivityForgotYId_YPin activity;

    ForgotPinClickListener(ActivityForgotYId_YPin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == this.activity.backButton) {
            this.activity.setResult(1);
            this.activity.finish();
            return;
        }
        if (view == this.activity.proceedButton) {
            // All three validators are called even after one fails; isValidate ends true only when
            // every one of them returns true.
            boolean isValidate = true;
            if (!activity.validateName()) {
                isValidate = false;
            }
            if (activity.validateSurname()) {
                isValidate = isValidate && true;
            } else {
                isValidate = false;
            }
            if (activity.validateMobEmail()) {
                isValidate = isValidate && true;
            } else {
                isValidate = false;
            }
            if (isValidate) {
                if (activity.appController.isNetworkAvailable()) {
                    activity.submitRequest();
                } else {
                    activity.appController.showInternetDialog(activity);
                }
                return;
            }
        }
    }
}
