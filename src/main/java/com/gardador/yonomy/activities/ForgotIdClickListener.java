/*
 * Handles the back and proceed buttons of the forgot-ID screen, matching the clicked view by
 * identity.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ForgotIdClickListener implements View.OnClickListener {
    final ActivityForgotYId activity;

    ForgotIdClickListener(ActivityForgotYId activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == this.activity.backButton) {
            // Result code 1 is returned to the caller before the screen closes.
            this.activity.setResult(1);
            this.activity.finish();
        } else if (view == this.activity.proceedButton) {
            // All three validators are called before the combined check, so each validation runs
            // even when an earlier one fails.
            boolean nameFlag = this.activity.validateName();
            boolean surnameFlag = this.activity.validateSurname();
            boolean mob_email_flag = this.activity.validateMobEmail();
            if (nameFlag && surnameFlag && mob_email_flag) {
                if (this.activity.appController.isNetworkAvailable()) {
                    this.activity.submitRequest();
                } else {
                    this.activity.appController.showInternetDialog(this.activity);
                }
            }
        }

    }
}
