/*
 * Retry listener that restarts the detail request for the table and transaction ID held by the
 * TransactionDetailCallback it wraps.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

/**
 * Callback to retry.
 */
class TransactionRetryCallback implements AppController.ResultListener {
    final TransactionDetailCallback callback;

    TransactionRetryCallback(TransactionDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        TransactionHistoryAdapter2.startDetailsRequest(callback.owner, callback.layout, callback.transactionId);
    }
}
