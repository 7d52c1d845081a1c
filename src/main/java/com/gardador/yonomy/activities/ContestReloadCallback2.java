/*
 * When the app controller reports a result, re-runs the user-to-device association on the activity
 * held by the login response handler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestReloadCallback2 implements AppController.ResultListener {
    final LoginResponseHandler owner;

    ContestReloadCallback2(LoginResponseHandler handler) {
        owner=handler;
    }

    @Override
    public void onResult() {
        owner.activity.associateUserWithDevice();
    }
}
