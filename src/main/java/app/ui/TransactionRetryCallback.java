package app.ui;

import com.gardador.yonomy.app.AppController;

/**
 * Callback to retry.
 */
class TransactionRetryCallback implements AppController.ResultListener {
    final TransactionDetailCallback holder;

    TransactionRetryCallback(TransactionDetailCallback holder) {
        this.holder = holder;
    }

    /**
     * Reruns the detail request with the same table and transaction id once revalidation reports
     * back.
     */
    @Override
    public void onResult() {
        TransactionHistoryAdapter2.startDetailsRequest(holder.owner, holder.layout, holder.transactionId);
    }
}
