/*
 * Binds silver yupee earning details into list rows by delegating to
 * SilverYupeeTransactionFragment. The row's views are looked up through the holder, the detail is
 * written into them, and a click listener carrying that detail is attached. The listener reaches
 * the fragment through this adapter's fragment field.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;

import java.util.List;

class YupeeDetailsAdapter extends GenericListAdapter<PojoYupeeTransactionDetails.LearnerYupeeTransaction.SilverTransaction.YupeesEarnedDetail> {

    final SilverYupeeTransactionFragment fragment;

    YupeeDetailsAdapter(SilverYupeeTransactionFragment fragment, Context context, List<PojoYupeeTransactionDetails.LearnerYupeeTransaction.SilverTransaction.YupeesEarnedDetail> details, int itemOfferDetails) {
        super(context, details, itemOfferDetails);
        this.fragment = fragment;
    }

    @Override
    public void bindView(ViewHolder holder, PojoYupeeTransactionDetails.LearnerYupeeTransaction.SilverTransaction.YupeesEarnedDetail detail) {
        // The holder is passed to the fragment before the detail is bound; a new listener for each
        // row keeps every row tied to its own detail.
        fragment.bindOfferViewHolder(holder);
        fragment.bindOfferItem(detail);
        // handle item click
        holder.getRootView().setOnClickListener(new YupeeDetailClickListener(this, detail));
    }
}
