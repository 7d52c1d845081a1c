/*
 * Binds one PojoBonusTransaction.YupeeTransaction per list row by delegating to
 * BonusTransactionActivity. Each bind points the activity at the row's holder, applies fonts,
 * fills in the transaction, and then attaches a BonusTransactionClickListener that carries the
 * item.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoBonusTransaction;

import java.util.List;

class BonusTransactionAdapter extends GenericListAdapter<PojoBonusTransaction.YupeeTransaction> {
    final BonusTransactionActivity activity;

    BonusTransactionAdapter(BonusTransactionActivity activity, Context context, List<PojoBonusTransaction.YupeeTransaction> data, int resourceId) {
        super(context, data, resourceId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, final PojoBonusTransaction.YupeeTransaction item) {
        // This must run first, because applyTypeface and bindTransaction take no holder and work
        // on the view references the activity now holds.
        activity.bindViewHolder(holder);
        activity.applyTypeface();
        // If filling the row fails, the error is only logged, so the row still gets its click
        // listener.
        try {
            activity.bindTransaction(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.getRootView().setOnClickListener(new BonusTransactionClickListener(this, item));
    }

}
