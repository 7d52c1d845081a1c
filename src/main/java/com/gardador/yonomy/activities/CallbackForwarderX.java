package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Sends the owner activity's disableGameMode request again when the controller reports back.
 */
class CallbackForwarderX implements AppController.ResultListener {
    final ChangePasswordResponseCallback owner;

    CallbackForwarderX(ChangePasswordResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.disableGameMode();
    }
}
