/*
 * When the app controller reports a result, submits the claim with the mobile number and OTP
 * currently typed on the owning callback's account screen.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PaytmConfirmListener implements AppController.ResultListener {

    final PaytmOtpCallback owner;

    PaytmConfirmListener(PaytmOtpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.account.submitClaim(owner.account.mobileNumberInput.getText().toString(), owner.account.otpInput.getText().toString());
    }
}
