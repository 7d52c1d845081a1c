/*
 * List adapter for live contest cards that hands each row back to its LiveContestFragment. The
 * fragment first points its view fields at the row and then fills them from the card. The row also
 * gets a click listener that opens that card.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoMyContestLiveCards;

import java.util.List;

class LiveCardAdapter extends GenericListAdapter<PojoMyContestLiveCards.Card>
{
    final LiveContestFragment fragment;

    LiveCardAdapter(LiveContestFragment fragment, Context context, List<PojoMyContestLiveCards.Card> current, int resource)
    {
        super(context, current, resource);
        this.fragment = fragment;
    }

    @Override
    public void bindView(ViewHolder holder, PojoMyContestLiveCards.Card card)
    {
        // The order matters: bindCard writes through the fragment's view fields, which
        // bindCardViews has just pointed at this row.
        fragment.bindCardViews(holder);
        fragment.bindCard(card, holder);

        holder.getRootView().setOnClickListener(new LiveCardClickListener(this, card));

        fragment.cardAdapter.notifyDataSetChanged();
    }
}
