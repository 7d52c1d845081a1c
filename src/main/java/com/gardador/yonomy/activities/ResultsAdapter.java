/*
 * List adapter for per-user deal results. For each row it calls bindBidViews with the holder and
 * fills the row through bindBidItem. It then gives the winning pool, leaderboard, my earnings and
 * claim texts their own click listeners, each built with this adapter and the row's item.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;

import java.util.List;

class ResultsAdapter extends GenericListAdapter<PojoResultsPerUserDeal.Datum> {
    final ActivityResultGeneric activity;

    ResultsAdapter(ActivityResultGeneric activity, Context context, List<PojoResultsPerUserDeal.Datum> datumList, int noData) {
        super(context, datumList, noData);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, PojoResultsPerUserDeal.Datum pojo) {
        activity.bindBidViews(holder);
        activity.bindBidItem(pojo);
        // The listeners go on activity fields, so they attach to whatever views those fields hold
        // after bindBidViews(holder) has run; that call must come first.
        activity.bidWinningPoolText.setOnClickListener(new ContestPrizeClickListener(this, pojo));
        activity.bidLeaderboardText.setOnClickListener(new DealLeaderboardClickListener2(this, pojo));
        activity.bidMyEarningsText.setOnClickListener(new MyDealEarningClickListener2(this, pojo));
        activity.bidClaimText.setOnClickListener(new ResultsDealClickListener(this, pojo));
        activity.bidDealAdapter.notifyDataSetChanged();

    }
}
