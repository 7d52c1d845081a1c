/*
 * List adapter for yupee reward rows that hands each row to the enclosing rewards fragment. For
 * each row it gives the fragment the row's holder, then applies fonts, then sets the title from
 * the item, and finally attaches a click listener tied to that item.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoLeaderboardRewards;

import java.util.List;

class YupeeRewardAdapter extends GenericListAdapter<PojoLeaderboardRewards.YRewards.Yupee> {
    final LeaderboardRewardsFragment outerFragment;

    YupeeRewardAdapter(LeaderboardRewardsFragment outerFragment, Context context, List<PojoLeaderboardRewards.YRewards.Yupee> list, int rowLayout) {
        super(context, list, rowLayout);
        this.outerFragment = outerFragment;
    }

    @Override
    public void bindView(ViewHolder holder, PojoLeaderboardRewards.YRewards.Yupee item) {
        outerFragment.bindYupeeHolder(holder);
        outerFragment.applyYupeeFonts();
        outerFragment.showYupeeTitle(item);
        holder.getRootView().setOnClickListener(new YupeeClickListener(this, item));
    }
}
