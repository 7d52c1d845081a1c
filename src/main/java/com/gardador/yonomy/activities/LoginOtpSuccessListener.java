package com.gardador.yonomy.activities;

import base.support.play.core.tasks.SuccessListener;

/**
 * Success listener for a Void task started by ActivityLoginWithOtp.
 */
class LoginOtpSuccessListener implements SuccessListener<Void> {

    final ActivityLoginWithOtp activity;

    LoginOtpSuccessListener(ActivityLoginWithOtp activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {

    }
}
