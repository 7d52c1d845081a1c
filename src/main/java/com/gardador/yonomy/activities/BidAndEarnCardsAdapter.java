/*
 * Binds each deal card to its row view by handing the work back to the owning bid-and-earn
 * activity. The activity first prepares the row, then fills it with the card's details, and then a
 * click listener for that card is attached.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoEarnDealCategories;

import java.util.List;

class BidAndEarnCardsAdapter extends GenericListAdapter<PojoEarnDealCategories.Data.Cards> {
    final ActivityBidAndEarnHomePage activity;

    /**
     * The raw List and the row layout go to the generic base adapter, and the activity is kept so
     * bindView can call back into it.
     */
    BidAndEarnCardsAdapter(ActivityBidAndEarnHomePage activityBidAndEarnHomePage, Context context, List items, int itemLayout) {
        super(context, items, itemLayout);
        this.activity = activityBidAndEarnHomePage;
    }

    @Override
    public void bindView(ViewHolder holder, PojoEarnDealCategories.Data.Cards deal) {
        // This runs before bindDealDetail, so whatever this setup call puts on the row is already
        // there when the deal's details are bound.
        this.activity.setLoadingInitiallyDealsDisplay(holder);
        this.activity.bindDealDetail(deal, holder);
        // A new listener is made on every bind and carries the current deal, so a recycled row
        // clicks through to the card it now shows.
        holder.getRootView().setOnClickListener(new DealCardClickListener(this, deal));
        this.activity.dealsAdapter.notifyDataSetChanged();
    }
}
