/*
 * Re-enables the forgot-PIN form as soon as any reply arrives. It then passes a success body to
 * the activity, revalidates the security hash on an unauthorized code, or shows the error on any
 * other failure.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Reply handler for the forgot-PIN request of ActivityForgotYPin.
 */
class ForgotPinResultCallback implements PostApiRequest.ResponseCallback {
    final ActivityForgotYPin pin;

    ForgotPinResultCallback(ActivityForgotYPin pin) {
        this.pin = pin;
    }

    @Override
    public void onResult(boolean resultFlag, String response) {
        this.pin.setFormEnabled(true);
        if (resultFlag) {
            this.pin.handleResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.pin.appController.hideLoader();
            this.pin.appController.validateSecurityHash();
            // The app controller keeps ReloadRetryCallback3, built around this callback, as its
            // listener for after revalidation.
            this.pin.appController.setListener(new ReloadRetryCallback3(this));
        } else {
            this.pin.showError();
        }
    }
}
