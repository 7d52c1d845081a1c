/*
 * Handles the PIN reset POST. Success hands the body to handleResetResponse. The unauthorized code
 * revalidates the security hash and registers RetryRequestCallback; other failures show an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class PinResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityResetYPinForgotYPin activity;
    final String pin;

    PinResponseHandler(ActivityResetYPinForgotYPin activity, String pin) {
        this.activity = activity;
        this.pin = pin;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            activity.handleResetResponse(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new RetryRequestCallback(this));
            } else {
                activity.showError();
            }
        }
    }
}
