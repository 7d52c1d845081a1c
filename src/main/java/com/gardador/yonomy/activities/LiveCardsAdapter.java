/*
 * List adapter for live cards. For each row it calls findMyDealCardViews with the holder and fills
 * the row through bindLiveCard. It then makes the row open that card through a click listener
 * built with this adapter.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoMyContestLiveCards;

import java.util.List;

class LiveCardsAdapter extends GenericListAdapter<PojoMyContestLiveCards.Card> {
    final ActivityEarnRupeeHomePage activity;

    LiveCardsAdapter(ActivityEarnRupeeHomePage activity, Context context, List<PojoMyContestLiveCards.Card> cards, int noData) {
        super(context, cards, noData);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, PojoMyContestLiveCards.Card card) {
        activity.findMyDealCardViews(holder);
        activity.bindLiveCard(card, holder);
        // The listener goes on the holder's root view, so a tap anywhere on the row triggers it.
        holder.getRootView().setOnClickListener(new LiveCardClickListener(this, card));
        activity.liveCardsAdapter.notifyDataSetChanged();
    }
}
