/*
 * Listener registered with the app controller; when its result arrives, it calls
 * submitLearnItCards on the host handler's card, passing the host's array.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class BalanceRefreshCallback implements AppController.ResultListener {
    private final LearnItCardResponseHandler host;

    BalanceRefreshCallback(LearnItCardResponseHandler host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        host.card.submitLearnItCards(host.array);
    }
}
