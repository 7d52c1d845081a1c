/*
 * Retry hook that asks the OTP login activity to request an OTP again once the app controller
 * reports back.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class OtpLoginRetryCallback implements AppController.ResultListener {
    final LoginOtpResultListener owner;

    OtpLoginRetryCallback(LoginOtpResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.requestOtp();
    }
}
