/*
 * On AppController's result, repeats OTP verification with the secondary and input values stored
 * on the wrapped forgot-PIN callback, in that argument order.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestJoinCallback2 implements AppController.ResultListener {
    final VerifyOtpForgotPinCallback owner;

    ContestJoinCallback2(VerifyOtpForgotPinCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        this.owner.activity.verifyOtp(this.owner.secondaryValue, this.owner.inputValue);
    }
}
