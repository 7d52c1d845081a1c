/*
 * Binds each PojoRewardBreakUp.REST row by delegating to the owning fragment, which finds the row
 * views and then fills them. Each row root gets a click listener that does nothing.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoRewardBreakUp;

import java.util.List;

// Keeps a reference to the 'this' field of the outer class 'com.gardador.yonomy.fragments.RewardBreakUpFragment'
class RewardBreakUpAdapter extends GenericListAdapter<PojoRewardBreakUp.REST> {
    final RewardBreakUpFragment owner;

    // Instance constructor
    RewardBreakUpAdapter(RewardBreakUpFragment rewardBreakUpFragment, Context context, List<PojoRewardBreakUp.REST> restList, int resource) {
        super(context, restList, resource);
        owner = rewardBreakUpFragment;
    }

    // Instance methods

    @Override
    public void bindView(ViewHolder holder, PojoRewardBreakUp.REST restObject) {
        // Must precede bindRestRow, which writes into the row views this call locates for the
        // current holder.
        owner.findRowViews(holder);

        owner.bindRestRow(restObject);

        holder.getRootView().setOnClickListener(new NoOpClickListener(this));
    }
}
