package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Registered through setListener after security-hash revalidation; onResult does nothing, so the
 * registration request is not sent again.
 */
class NoOpRetryCallback implements AppController.ResultListener {
    final RegistrationResponseHandler owner;

    NoOpRetryCallback(RegistrationResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
    }
}
