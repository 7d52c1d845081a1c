/*
 * Requests the invoice for one transaction from the history adapter on tap. The id it passes is
 * not the user transaction id that the detail panel loads with.
 */
package app.ui;

import android.view.View;

import com.gardador.yonomy.pojo.PojoTransactionHistory;

class TransactionIdClickListener implements View.OnClickListener {
    final TransactionHistoryAdapter2 owner;
    final PojoTransactionHistory.Transactions transaction;

    TransactionIdClickListener(TransactionHistoryAdapter2 owner, PojoTransactionHistory.Transactions transactions) {
        this.owner = owner;
        this.transaction = transactions;
    }

    @Override
    public void onClick(View view) {
        owner.requestInvoice(transaction.getPaytmTransactionId());
    }
}
