/*
 * Listener whose onResult makes the change-mobile step held by the owning ChangeMobileNoCallback
 * send the OTP again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRefreshCallbackB implements AppController.ResultListener {

    final ChangeMobileNoCallback owner;

    ContestRefreshCallbackB(ChangeMobileNoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.step.sendOtp();
    }
}
