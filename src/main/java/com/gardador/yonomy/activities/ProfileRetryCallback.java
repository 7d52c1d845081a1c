/*
 * Retry target for SignUpLastStepResultCallback: onResult calls retry on that handler's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ProfileRetryCallback implements AppController.ResultListener {
    final SignUpLastStepResultCallback handler;

    ProfileRetryCallback(SignUpLastStepResultCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        handler.activity.retry();
    }
}
