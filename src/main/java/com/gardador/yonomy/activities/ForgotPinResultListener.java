/*
 * Handles the reply to an OTP resend during pin recovery. Success passes the body to the activity.
 * An unauthorized code hides the loader, validates the security hash and registers a retry
 * callback built from this listener. Any other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ForgotPinResultListener implements PostApiRequest.ResponseCallback {
    final ActivityVerifyWithOTPForgotYPin activity;

    ForgotPinResultListener(ActivityVerifyWithOTPForgotYPin activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String result) {
        if (status) {
            activity.onResendOtpResponse(result);
        } else if(result.equals(ContestConstants.unauthorizedCode)){
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(
                    new SettingsRetryCallback(this));
        }else {
            activity.showSomethingWrongError();
        }
    }
}
