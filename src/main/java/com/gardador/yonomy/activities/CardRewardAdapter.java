/*
 * Binds each reward row through the card-details activity and gives the row a click listener for
 * that reward.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoViewCardDetails;

import java.util.List;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

/**
 * The rewards of a learning card on its info screen; a tap opens the reward
 * (RewardClickListener).
 */
class CardRewardAdapter extends GenericListAdapter<PojoViewCardDetails.CardDetails.Reward> {
    final ActivityViewCardDetails details;

    CardRewardAdapter(ActivityViewCardDetails details, Context context, List<PojoViewCardDetails.CardDetails.Reward> list, int layoutId) {
        super(context, list, layoutId);
        this.details = details;
    }

    @Override
    public void bindView(ViewHolder holder, PojoViewCardDetails.CardDetails.Reward reward) {
        // bindLearnitViews runs first with this row's holder; bindProductReward then gets only the
        // reward.
        details.bindLearnitViews(holder);
        details.bindProductReward(reward);
        // A new listener on every bind keeps recycled rows pointing at the reward they now show.
        holder.getRootView().setOnClickListener(new RewardClickListener(this, reward));
    }
}
