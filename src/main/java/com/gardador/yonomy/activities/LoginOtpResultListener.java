/*
 * Handles the reply to an OTP login request. Success hands the body to the activity and hides the
 * loader if handling throws. Failure either starts security hash validation with a retry callback
 * or shows an error.
 */
package com.gardador.yonomy.activities;

import app.config.ErrorCodes;
import com.gardador.yonomy.utils.PostApiRequest;

class LoginOtpResultListener implements PostApiRequest.ResponseCallback {
    final ActivityLoginWithOtp activity;

    LoginOtpResultListener(ActivityLoginWithOtp activity) {
        this.activity = activity;

    }

    @Override
    public void onResult(boolean status, String result) {
        if (status) {
            try {
                activity.handleOtpResponse(result);
            } catch (Exception e) {
                activity.appController.hideLoader();
                e.printStackTrace();
            }
        } else {
            if (result.equals(ErrorCodes.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(
                        new OtpLoginRetryCallback(this));
            } else {
                activity.showError();
            }
            // Inputs are re-enabled after every failure, including the unauthorized case, so the
            // user can act again.
            activity.setInputsEnabled(true);
        }
    }
}
