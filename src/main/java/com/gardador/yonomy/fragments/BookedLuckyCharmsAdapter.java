/*
 * Binds each booked reward row by handing view lookup, typeface setup and data binding to the
 * owning fragment, then attaches a click listener that carries that row's reward.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoBookedLuckyCharms;

import java.util.List;

class BookedLuckyCharmsAdapter extends GenericListAdapter<PojoBookedLuckyCharms.RewardList> {

    final MyLuckyChargeFragment fragment;

    BookedLuckyCharmsAdapter(MyLuckyChargeFragment fragment, Context context, List<PojoBookedLuckyCharms.RewardList> items, int layout) {
        super(context, items, layout);
        this.fragment = fragment;
    }

    @Override
    public void bindView(ViewHolder holder, PojoBookedLuckyCharms.RewardList reward) {

        fragment.bindItemViews(holder);
        fragment.applyTypefaces();
        // A failure while binding the reward is only printed, so the row still gets its click
        // listener below.
        try {
            fragment.bindReward(reward);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.getRootView().setOnClickListener(new RewardClickListener(this, reward));
    }
}
