/*
 * Retry hook registered on AppController; when onResult fires it calls updateUserState on the
 * activity held by the given DealDetailsResponseHandler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadRetryCallback2 implements AppController.ResultListener {
    final DealDetailsResponseHandler handler;

    ReloadRetryCallback2(DealDetailsResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        this.handler.activity.updateUserState();
    }
}
