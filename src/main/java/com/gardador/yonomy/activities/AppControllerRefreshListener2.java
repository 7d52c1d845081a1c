/*
 * Reloads the transaction history when the app controller signals a result. It reaches the history
 * activity through the stored transaction-history callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AppControllerRefreshListener2 implements AppController.ResultListener {

    final TransactionHistoryCallback transactionHistoryCallback;

    AppControllerRefreshListener2(TransactionHistoryCallback transactionHistoryCallback) {
        this.transactionHistoryCallback = transactionHistoryCallback;
    }

    @Override
    public void onResult() {
        transactionHistoryCallback.historyActivity.loadHistory();
    }
}
