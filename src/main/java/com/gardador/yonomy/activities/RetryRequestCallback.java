/*
 * Retry hook registered on AppController; when onResult fires it calls submitPasswordReset with
 * the pin stored in the given PinResponseHandler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RetryRequestCallback implements AppController.ResultListener {
    final PinResponseHandler handler;

    RetryRequestCallback(PinResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        this.handler.activity.submitPasswordReset(this.handler.pin);
    }
}
