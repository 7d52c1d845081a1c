/*
 * Listener that calls loginWithOtp on the activity held by the owning OtpLoginCallback once the
 * app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshCallbackLr implements AppController.ResultListener {
    final OtpLoginCallback owner;

    RefreshCallbackLr(OtpLoginCallback otpLoginCallback) {
        this.owner = otpLoginCallback;
    }

    @Override
    public void onResult() {
        this.owner.activity.loginWithOtp();
    }
}
