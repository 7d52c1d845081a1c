/*
 * Expands or collapses one transaction row's detail section by passing the holder's detail layout
 * and arrow view, captured at construction, to the adapter's toggle.
 */
package app.ui;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final TransactionHistoryAdapter owner;
    final TransactionHistoryAdapter.TransactionViewHolder item;

    ItemClickListener(TransactionHistoryAdapter owner, TransactionHistoryAdapter.TransactionViewHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        owner.toggleDetails(item.detailLayout, item.arrowView);
    }
}
