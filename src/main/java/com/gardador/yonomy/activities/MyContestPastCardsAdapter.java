/*
 * Adapter for past contest cards on the bid-and-earn home page. For each row, the activity binds
 * the holder and the card's data. The row's root view then gets a PastCardClickListener2 for that
 * card.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoMyContestPastCards;

import java.util.List;

class MyContestPastCardsAdapter extends GenericListAdapter<PojoMyContestPastCards.Card> {

	final ActivityBidAndEarnHomePage activity;

	MyContestPastCardsAdapter(ActivityBidAndEarnHomePage activity, Context context, List<PojoMyContestPastCards.Card> contests, int layoutId) {
		super(context, contests, layoutId);
		this.activity = activity;
	}

	@Override
	public void bindView(ViewHolder holder, PojoMyContestPastCards.Card model) {
		activity.bindCardHolder(holder);
		activity.bindCardData(model, holder);
		holder.getRootView().setOnClickListener(new PastCardClickListener2(MyContestPastCardsAdapter.this, model));
		// Notifies the activity's pastCardsAdapter of a data change on every row bind.
		activity.pastCardsAdapter.notifyDataSetChanged();
	}
}
