/*
 * Retry hook registered on AppController; when onResult fires it calls submitNumberChange on the
 * activity held by the given ServerResponseHandler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class UpdateRetryCallback implements AppController.ResultListener {
    final ServerResponseHandler handler;

    UpdateRetryCallback(ServerResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        this.handler.activity.submitNumberChange();
    }
}
