/*
 * Success listener for a Play services task with no result value, tied to the OTP login activity;
 * onSuccess takes no action.
 */
package com.gardador.yonomy.activities;

import com.google.android.gms.tasks.OnSuccessListener;

class LoginOtpSuccessListener implements OnSuccessListener<Void> {

    final ActivityLoginWithOtp activity;

    LoginOtpSuccessListener(ActivityLoginWithOtp activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {

    }
}
