package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * AppController listener; on result it repeats guest registration with OTP on the held activity.
 */
class GuestOtpRetryCallback implements AppController.ResultListener {

    final SignUpLastStepResponseListener2 pageHolder;

    GuestOtpRetryCallback(SignUpLastStepResponseListener2 pageHolder) {
        this.pageHolder = pageHolder;
    }

    @Override
    public void onResult() {
        this.pageHolder.activity.registerGuestWithOtp();
    }
}
