/*
 * Adapter for the earned-yupee detail rows of a BronzeYupeeTransactionFragment. Each bind points
 * the fragment's item views at the row, calls releaseResources, fills the views from the detail
 * and attaches a YupeeDetailClickListener2 for that detail.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;

import java.util.List;

class YupeeTransactionAdapter extends GenericListAdapter<PojoYupeeTransactionDetails.LearnerYupeeTransaction.BonzeTransaction.YupeesEarnedDetail>
{
    final BronzeYupeeTransactionFragment fragment;

    YupeeTransactionAdapter(BronzeYupeeTransactionFragment fragment, Context context, List<PojoYupeeTransactionDetails.LearnerYupeeTransaction.BonzeTransaction.YupeesEarnedDetail> current, int resource)
    {
        super(context, current, resource);
        this.fragment = fragment;
    }

    @Override
    public void bindView(ViewHolder holder, PojoYupeeTransactionDetails.LearnerYupeeTransaction.BonzeTransaction.YupeesEarnedDetail detail)
    {
        fragment.bindCardItemViews(holder);

        fragment.releaseResources();

        fragment.bindEarnedDetail(detail);

        // A new listener is made on every bind, so a click always acts on the detail currently
        // shown in this row.
        holder.getRootView().setOnClickListener(new YupeeDetailClickListener2(this, detail));
    }
}
