/*
 * Retry hook registered on AppController; when onResult fires it calls loadCardDetails on the
 * activity held by the given CardDetailsResponseHandler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class MyDealRetryCallback implements AppController.ResultListener {
    final CardDetailsResponseHandler handler;

    MyDealRetryCallback(CardDetailsResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        this.handler.activity.loadCardDetails();
    }
}
