/*
 * List adapter for a user's referral earnings at one network level. Each row is bound through two
 * activity methods, first the holder and then the earning, and gets a click listener built from
 * this adapter and that row's earning.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoEarningNetworkBasedOnLevel;

import java.util.List;

class ReferralEarningsAdapter extends GenericListAdapter<PojoEarningNetworkBasedOnLevel.UserReferralEarnings> {
    final ActivityYourEarningNetwork activity;

    ReferralEarningsAdapter(ActivityYourEarningNetwork activity,Context context, List<PojoEarningNetworkBasedOnLevel.UserReferralEarnings> dataset, int layoutresID){
        super(context, dataset, layoutresID);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, final PojoEarningNetworkBasedOnLevel.UserReferralEarnings earning) {
        // The holder is bound before the earning, so bindEarning works on the views set up for
        // this row.
        activity.bindViewHolder(holder);
        activity.bindEarning(earning);
        // A new listener is set on each bind, replacing any listener left on a recycled row view.
        holder.getRootView().setOnClickListener(new ReferralEarningsClickListener(this, earning));
    }
}
