/*
 * Expands or collapses one transaction row's detail panel on tap. The open state is tracked on the
 * transaction object rather than on the view, so it survives when holders are recycled.
 */
package app.ui;

import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoTransactionHistory;

class TransactionClickListener implements View.OnClickListener {
    final TransactionHistoryAdapter2 owner;
    final PojoTransactionHistory.Transactions transaction;
    final TransactionHistoryAdapter2.TransactionViewHolder holder;

    TransactionClickListener(TransactionHistoryAdapter2 owner, PojoTransactionHistory.Transactions transactions, TransactionHistoryAdapter2.TransactionViewHolder holder) {
        this.owner = owner;
        this.transaction = transactions;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The state is read before the toggle at the end. A collapsed row therefore opens and
        // loads its details by user transaction id, and every expand reloads them.
        if (transaction.isVisible()) {
            holder.frameLayout.setVisibility(View.GONE);
            holder.dropdownArrow.setImageResource(R.drawable.ic_expand_more);
        } else {
            holder.frameLayout.setVisibility(View.VISIBLE);
            holder.dropdownArrow.setImageResource(R.drawable.ic_expand_less);
            owner.loadTransactionDetails(holder.detailsTable, transaction.getUserTransactionId());
        }
        transaction.toggleVisible();
    }
}
