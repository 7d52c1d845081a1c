/*
 * AppController result listener that reloads the transaction list through fetchTransactions on the
 * screen held by the outer callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityTopUpCallback implements AppController.ResultListener {
    final TransactionResponseCallback outer;

    ActivityTopUpCallback(TransactionResponseCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onResult() {
        outer.transaction.fetchTransactions();
    }
}
