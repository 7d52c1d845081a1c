package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Result listener that calls verifyPassword again on the owner's activity.
 */
class UpdateRelayCallback implements AppController.ResultListener {
    final PasswordResultCallback owner;

    UpdateRelayCallback(PasswordResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.verifyPassword();
    }
}
