/*
 * List adapter for per-user deal results that binds each row by delegating to the earn rupee home
 * page. The page first finds the row's views from the holder and fills them from the datum, and
 * then each action text gets a listener bound to that row's datum.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;

import java.util.List;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

class DealResultsAdapter2 extends GenericListAdapter<PojoResultsPerUserDeal.Datum> {

    final ActivityEarnRupeeHomePage page;

    DealResultsAdapter2(ActivityEarnRupeeHomePage page, Context context, List<PojoResultsPerUserDeal.Datum> list,
                        int resourceId){
        super(context, list, resourceId);
        this.page = page;
    }

    @Override
    public void bindView(ViewHolder holder, PojoResultsPerUserDeal.Datum datum) {

        page.findBidCardViews(holder);
        page.bindBidItem(datum);

        // The listeners are attached through page fields such as bidWinningPoolText, so they reach
        // the views the page holds after the two calls above.
        page.bidWinningPoolText.setOnClickListener(new DealRewardBreakUpClickListener(this, datum));
        page.leaderboardText.setOnClickListener(new LeaderboardClickListener(this, datum));
        page.myEarningsText.setOnClickListener(new MyDealEarningClickListener(this, datum));
        page.bidClaimText.setOnClickListener(new DealResultClickListener(this, datum));
        // The page's bidDealAdapter is notified after every row bind.
        page.bidDealAdapter.notifyDataSetChanged();
    }
}
