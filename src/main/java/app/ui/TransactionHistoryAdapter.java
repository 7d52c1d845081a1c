/*
 * Shows transaction history grouped under date headers, with one row per group and each row
 * holding a nested list. The header at index i titles the group stored under key i in the
 * SparseArray. Binding a row builds a new TransactionHistoryAdapter2 for that group, and a click
 * on the header goes to ItemClickListener with the holder. toggleDetails swaps a detail area
 * between visible and gone and flips the arrow icon to match.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.session.AppPreferences;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoTransactionHistory;

import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionViewHolder> {

    private List<String> headers;
    /**
     * Groups are keyed by row position, and the row count is this array's size, so headers must
     * have at least that many entries.
     */
    private SparseArray<List<PojoTransactionHistory.Transactions>> transactions;
    private Activity activity;
    private AppController app;
    private LayoutInflater inflater;
    private AppPreferences helper;

    public TransactionHistoryAdapter(List<String> headers, SparseArray<List<PojoTransactionHistory.Transactions>> transactions, Activity activity, AppController app, AppPreferences helper) {
        this.headers = headers;
        this.transactions = transactions;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.app = app;
        this.helper = helper;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.row_item_transaction_history_list, parent, false);
        return new TransactionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, final int position) {
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        TransactionHistoryAdapter2 transactionDetailAdapter = new TransactionHistoryAdapter2(activity, app, helper, transactionsAt(position));
        holder.txnList.setAdapter(transactionDetailAdapter);
        holder.txnList.setLayoutManager(linearLayoutManager);
        // Fixed size tells the nested list that changes to its adapter's contents do not change
        // its own size.
        holder.txnList.setHasFixedSize(true);
        holder.dateView.setText(headers.get(position));
        // The listener gets the whole holder so it can reach this row's detail layout and arrow.
        holder.headerLayout.setOnClickListener(new ItemClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        // The count comes from the transactions array, not from the header list.
        return transactions.size();
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        final RecyclerView txnList;
        final ImageView arrowView;
        final TextView dateView;
        FrameLayout headerLayout;
        FrameLayout detailLayout;
        View itemView;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txnList = (RecyclerView) itemView.findViewById(R.id.recycler_txn_list);
            arrowView = (ImageView) itemView.findViewById(R.id.imageview_dropdown_arrow);
            dateView = (TextView) itemView.findViewById(R.id.textview_txn_date);
            headerLayout = (FrameLayout) itemView.findViewById(R.id.frame_txn_list_header);
            detailLayout = (FrameLayout) itemView.findViewById(R.id.frame_txn_list_detail);
        }
    }

    final void toggleDetails(FrameLayout detailLayout, ImageView arrowView) {
        // A visible detail area becomes GONE with the expand-more arrow; any other state,
        // INVISIBLE included, becomes VISIBLE with expand-less.
        if (detailLayout.getVisibility() == View.VISIBLE) {
            detailLayout.setVisibility(View.GONE);
            arrowView.setImageResource(R.drawable.ic_expand_more);
        } else {
            detailLayout.setVisibility(View.VISIBLE);
            arrowView.setImageResource(R.drawable.ic_expand_less);
        }
    }

    private List<PojoTransactionHistory.Transactions> transactionsAt(int position) {
        // SparseArray.get returns null when no group is stored under this position, and that null
        // is passed on to the inner adapter.
        return transactions.get(position);
    }
}
