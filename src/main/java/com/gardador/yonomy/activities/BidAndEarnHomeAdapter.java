/*
 * List adapter for deal cards on the bid-and-earn home page. The page binds each row, first the
 * row views and then the card, and a click listener is attached per row.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoMyDealCards;

import java.util.List;

class BidAndEarnHomeAdapter extends GenericListAdapter<PojoMyDealCards.Data> {
    final ActivityBidAndEarnHomePage page;

    BidAndEarnHomeAdapter(ActivityBidAndEarnHomePage page, Context context, List items, int rowLayoutId) {
        super(context, items, rowLayoutId);
        this.page = page;
    }

    @Override
    public void bindView(ViewHolder holder, PojoMyDealCards.Data object) {
        page.bindDealCardRow(holder);
        page.bindDealCard(object,holder);

        // A new listener is made on each bind and captures this row's card, so a reused row view
        // clicks through to its current item.
        holder.getRootView().setOnClickListener(new DealCardClickListener2(this,object));
        page.dealCardsAdapter.notifyDataSetChanged();

    }
}
