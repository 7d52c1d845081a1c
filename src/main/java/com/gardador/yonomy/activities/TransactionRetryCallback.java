/*
 * Retry hook registered on AppController; when onResult fires it calls loadTransactions on the
 * activity held by the given LearnedCardsResponseHandler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class TransactionRetryCallback implements AppController.ResultListener {
    final LearnedCardsResponseHandler handler;

    TransactionRetryCallback(LearnedCardsResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        this.handler.activity.loadTransactions();
    }
}
