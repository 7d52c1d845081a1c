/*
 * A list adapter for winner rows. It lets the winner fragment fill each row's views and data, and
 * gives each row a click listener that does nothing.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoRewardBreakUp;

import java.util.List;

class WinnerRowAdapter extends GenericListAdapter<PojoRewardBreakUp.WINNER> {

    final RewardBreakUpWinnerFragment fragment;

    WinnerRowAdapter(RewardBreakUpWinnerFragment fragment, Context context, List winnersList, int layoutTemplateId){
        super(context, winnersList, layoutTemplateId);
        this.fragment = fragment;
    }

    @Override
    public void bindView(ViewHolder holder, PojoRewardBreakUp.WINNER winnerData) {
        fragment.bindRowViews(holder);
        fragment.bindWinner(winnerData);
        // Setting any click listener, even one that does nothing, also makes the row view
        // clickable.
        holder.getRootView().setOnClickListener(new EmptyClickListener(this));
    }
}
