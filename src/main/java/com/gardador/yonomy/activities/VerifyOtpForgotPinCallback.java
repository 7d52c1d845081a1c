/*
 * Routes the reply of an OTP check in the forgot-PIN flow. Success passes the body and the stored
 * input value to onVerifyOtpResponse, an unauthorized code revalidates the security hash and
 * registers ContestJoinCallback2, and other failures show a generic error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class VerifyOtpForgotPinCallback implements PostApiRequest.ResponseCallback {
    final ActivityVerifyWithOTPForgotYPin activity;
    final String inputValue;
    final String secondaryValue;

    /**
     * Both values are fixed when the callback is built, so the reply is handled with the input
     * that was sent, not with whatever the fields hold later.
     */
    VerifyOtpForgotPinCallback(ActivityVerifyWithOTPForgotYPin activityVerifyWithOTPForgotYPin, String inputValue, String secondaryValue) {
        this.activity = activityVerifyWithOTPForgotYPin;
        this.inputValue = inputValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            this.activity.onVerifyOtpResponse(response, this.inputValue);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new ContestJoinCallback2(this));
        } else {
            this.activity.showSomethingWrongError();
        }
    }
}
