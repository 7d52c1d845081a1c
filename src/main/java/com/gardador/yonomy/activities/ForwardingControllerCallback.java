/*
 * Listener that calls submitSignUp on the activity held by the owning sign-up response listener
 * once the app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ForwardingControllerCallback implements AppController.ResultListener {
    final SignUpLastStepResponseListener owner;

    ForwardingControllerCallback(SignUpLastStepResponseListener signUpLastStepResponseListener) {
        this.owner = signUpLastStepResponseListener;
    }

    @Override
    public void onResult() {
        this.owner.activity.submitSignUp();
    }
}
