/*
 * List adapter for per-user deal results that hands view setup to the home page. Each bind first
 * lets the page initialise from the holder and fill the breakup for the datum, then wires four
 * click listeners onto the page's views.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;

import java.util.List;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

class DealResultsAdapter extends GenericListAdapter<PojoResultsPerUserDeal.Datum> {

  final ActivityBidAndEarnHomePage page;

  DealResultsAdapter(ActivityBidAndEarnHomePage homePage, Context context, List dataList, int layoutId) {
    super(context, dataList, layoutId);
    this.page = homePage;
  }

  @Override
  public void bindView(final ViewHolder holder, final PojoResultsPerUserDeal.Datum datum) {
    page.initialize(holder);
    page.setBreakup(datum);
    page.rewardBreakUpView.setOnClickListener(new RewardBreakUpClickListener(this, datum));
    page.leaderboardView.setOnClickListener(new DealLeaderboardClickListener3(this, datum));
    page.earningsView.setOnClickListener(new MyDealEarningsClickListener(this, datum));
    page.dealView.setOnClickListener(new DealClickListener(this, datum));
    // The page's own results adapter is refreshed after every bind.
    page.resultsAdapter.notifyDataSetChanged();
  }
}
