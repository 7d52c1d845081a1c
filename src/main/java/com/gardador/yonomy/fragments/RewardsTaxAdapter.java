/*
 * Binds each tax reward row of the leaderboard rewards list through LeaderboardRewardsFragment and
 * attaches a RewardItemClickListener for that item.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoLeaderboardRewards;

import java.util.List;

class RewardsTaxAdapter extends GenericListAdapter<PojoLeaderboardRewards.YRewards.YTax> {
    RewardsTaxAdapter(LeaderboardRewardsFragment fragment, Context context, List<PojoLeaderboardRewards.YRewards.YTax> objects, int resourceId) {
        super(context, objects, resourceId);
        this.fragment = fragment;

    }

    @Override
    public void bindView(ViewHolder holder, PojoLeaderboardRewards.YRewards.YTax item) {

        // bindYtaxCard gets only the item, so it works on whatever the preceding holder call set
        // up in the fragment. Keep these three calls in this order.
        fragment.bindYtaxHolder(holder);
        fragment.applyYtaxFonts();
        fragment.bindYtaxCard(item);
        holder.getRootView().setOnClickListener(new RewardItemClickListener(this,item));
    }

    final LeaderboardRewardsFragment fragment;
}
