/*
 * List adapter for past contest cards on the earn-rupee home page; each row is bound by the
 * activity's own lookup and bind methods and gets a click listener holding that row's card.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoMyContestPastCards;

import java.util.List;

class EarnRupeePastCardsAdapter extends GenericListAdapter<PojoMyContestPastCards.Card> {
    final ActivityEarnRupeeHomePage owner;

    EarnRupeePastCardsAdapter(ActivityEarnRupeeHomePage owner, Context context, List<PojoMyContestPastCards.Card> data, int resource) {
        super(context, data, resource);
        this.owner = owner;
    }

    @Override
    public void bindView(ViewHolder holder, final PojoMyContestPastCards.Card data) {
        owner.findMyDealCardViews(holder);
        owner.bindPastCard(data, holder);
        // A new listener is made on every bind, so a recycled row always carries the card it
        // currently shows.
        holder.getRootView().setOnClickListener(new PastCardClickListener(this, data));

        owner.pastCardsAdapter.notifyDataSetChanged();
    }
}
