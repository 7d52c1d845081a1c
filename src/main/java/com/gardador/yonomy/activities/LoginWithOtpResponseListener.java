/*
 * Any reply except an unauthorized failure continues the login through navigateAfterLogin, so a
 * failed friends sync does not stop it.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Reply handler for the social friends sync of ActivityLoginWithOtp: the login goes on either way.
 */
class LoginWithOtpResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityLoginWithOtp otp;

    LoginWithOtpResponseListener(ActivityLoginWithOtp otp) {
        this.otp = otp;
    }

    @Override
    public void onResult(boolean isSuccess, String result) {
        // Unauthorized is tested only when the call failed. A successful body equal to the code
        // still navigates, and PendingActionCallbackR wraps this listener for after revalidation.
        if (!isSuccess && result.equals(ContestConstants.unauthorizedCode)) {
            otp.appController.hideLoader();
            otp.appController.validateSecurityHash();
            otp.appController.setListener(new PendingActionCallbackR(this));
        } else {
            otp.navigateAfterLogin();
        }
    }
}
