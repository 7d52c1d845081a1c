/*
 * Binds each contest card by having the owning fragment set up and fill the row's views, then
 * attaches a share listener and a whole-row click listener that both carry the card.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.ContestCard;

import java.util.List;

class ContestCardsAdapter extends GenericListAdapter<ContestCard> {

    final ContestCardsFragment fragment;

    ContestCardsAdapter(ContestCardsFragment fragment, Context context, List<ContestCard> items, int layout) {
        super(context, items, layout);
        this.fragment = fragment;
    }

    @Override
    public void bindView(ViewHolder holder, ContestCard card) {

        fragment.initCardViews(holder);
        fragment.bindCard(card, holder);
        // The share view is a fragment field read right after initCardViews ran for this holder,
        // so the listener goes on whatever view that call left there.
        fragment.shareCardImage.setOnClickListener(new ShareContestListener(this, holder, card));
        holder.getRootView().setOnClickListener(new ContestCardClickListener(this, card));
    }
}
