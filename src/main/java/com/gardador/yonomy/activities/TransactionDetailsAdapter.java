/*
 * List adapter for yupee transactions that hands each row to the details activity: it binds the
 * holder's views, applies the typeface, then fills the views from the item.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoBonusTransactionDetailsNew;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.List;

class TransactionDetailsAdapter extends GenericListAdapter<PojoBonusTransactionDetailsNew.YupeeTransaction> {

    final ActivityBonusTransactionDetails details;

    TransactionDetailsAdapter(ActivityBonusTransactionDetails details, Context context, List data, int layoutId) {
        super(context, data, layoutId);
        this.details = details;
    }

    @Override
    public void bindView(ViewHolder holder, final PojoBonusTransactionDetailsNew.YupeeTransaction item) {
        // applyTypeface and setData receive no holder, so they act on whatever state
        // init_TransactionView left on the activity.
        details.init_TransactionView(holder);

        details.applyTypeface();

        details.setData(item);
    }
}
