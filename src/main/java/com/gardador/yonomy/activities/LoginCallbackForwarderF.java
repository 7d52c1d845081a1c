package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Calls submitGuestRegistration on the owner's activity when the controller reports back.
 */
class LoginCallbackForwarderF implements AppController.ResultListener {
    final InviteCodeResponseCallback owner;

    LoginCallbackForwarderF(InviteCodeResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.submitGuestRegistration();
    }
}
