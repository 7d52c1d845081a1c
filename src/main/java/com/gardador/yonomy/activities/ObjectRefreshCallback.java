package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Result listener that requests the OTP again through the owner's mobile screen.
 */
class ObjectRefreshCallback implements AppController.ResultListener {
    final MobileSignUpCallback owner;

    ObjectRefreshCallback(MobileSignUpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.mobile.requestOtp();
    }
}
