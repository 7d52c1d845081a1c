package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Result listener that submits the mobile number again through the owner's mobile field.
 */
class ObjectRefreshCallback implements AppController.ResultListener {
    final MobileSignUpCallback owner;

    ObjectRefreshCallback(MobileSignUpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.mobile.submitMobileNumber();
    }
}
