/*
 * List adapter for upcoming contest cards on the bid-and-earn home page that leaves row binding to
 * the page. It binds the layout, fills the earning pool data and attaches a CardClickListener for
 * that row's card.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoMyContestUpcomingCards;

import java.util.List;

class BidAndEarnCardsAdapter2 extends GenericListAdapter<PojoMyContestUpcomingCards.Card> {
	final ActivityBidAndEarnHomePage page;
	BidAndEarnCardsAdapter2(ActivityBidAndEarnHomePage page, Context context, List<PojoMyContestUpcomingCards.Card> data, int resource) {
		super(context, data, resource);
		this.page = page;
	}
	@Override
	public void bindView(ViewHolder viewHolder, PojoMyContestUpcomingCards.Card dataRow) {
		page.bindCardsLayout(viewHolder);
		page.bindEarningPoolData(dataRow, viewHolder);
		viewHolder.getRootView().setOnClickListener(new CardClickListener(this, dataRow));
		// This runs on every row bind, so konfettiView is notified once per bound row.
		page.konfettiView.notifyDataSetChanged();
	}
}
