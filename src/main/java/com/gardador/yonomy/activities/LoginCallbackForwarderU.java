/*
 * Retry hook for the app controller; when the controller reports a result, it reloads active
 * templates on the owner's contest activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class LoginCallbackForwarderU implements AppController.ResultListener {
    final ActiveTemplatesCallback owner;

    LoginCallbackForwarderU(ActiveTemplatesCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.contestActivity.loadActiveTemplates();
    }
}
