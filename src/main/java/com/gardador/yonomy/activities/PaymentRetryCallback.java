/*
 * Controller listener that, when the controller reports a result, resubmits the quiz response for
 * the game id stored on its GameModeResponseListener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PaymentRetryCallback implements AppController.ResultListener {

    final GameModeResponseListener pageHolder;

    PaymentRetryCallback(GameModeResponseListener pageHolder) {
        this.pageHolder = pageHolder;
    }

    @Override
    public void onResult() {
        this.pageHolder.activity.submitQuizResponse(this.pageHolder.gameId);
    }
}
