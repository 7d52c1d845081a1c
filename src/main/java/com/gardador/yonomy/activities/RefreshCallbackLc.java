/*
 * Listener that calls requestLogout on the activity held by the owning password-change response
 * listener when the app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshCallbackLc implements AppController.ResultListener {
    final ChangePasswordResponseListener owner;

    RefreshCallbackLc(ChangePasswordResponseListener changePasswordResponseListener) {
        this.owner = changePasswordResponseListener;
    }

    @Override
    public void onResult() {
        this.owner.activity.requestLogout();
    }
}
