/*
 * List adapter for past deals that binds each row through the activity. For each item, static
 * helpers on ActivityMyDealPastList first deliver the row's views and then the deal details. After
 * that, click listeners tied to that item are attached to the activity's view fields for the
 * winning pool, leaderboard, earnings and both claim buttons.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoMyDealPastList;

import java.util.List;

class PastDealAdapter extends GenericListAdapter<PojoMyDealPastList.Datum> {
    final ActivityMyDealPastList activity;

    PastDealAdapter(ActivityMyDealPastList activity, Context context, List<PojoMyDealPastList.Datum> list, int rowLayout) {
        super(context, list, rowLayout);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, PojoMyDealPastList.Datum item) {
        // Must run before the listeners below, because they are set on the activity's view fields
        // rather than on the holder.
        ActivityMyDealPastList.deliverRowViews(this.activity, holder);
        ActivityMyDealPastList.deliverDealDetails(this.activity, item);
        this.activity.tvWinningPool.setOnClickListener(new PastDealClickListener(this, item));
        holder.getRootView().setOnClickListener(new NoOpClickListener2(this));
        this.activity.tvViewLeaderboard.setOnClickListener(new DealLeaderboardClickListener(this, item));
        this.activity.tvMyEarningButton.setOnClickListener(new DealEarningsClickListener(this, item));
        this.activity.tvClaimButton.setOnClickListener(new DealPastClickListener(this, item));
        this.activity.tvClaimNewButton.setOnClickListener(new DealClaimClickListener(this, item));
        this.activity.adapter.notifyDataSetChanged();
    }
}
