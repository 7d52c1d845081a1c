/*
 * Binds upcoming deal cards for ActivityEarnRupeeHomePage. For each row, findMyDealCardViews
 * locates the views and bindUpcomingCard fills them from the item. An UpcomingCardClickListener
 * for that item is then attached, and the adapter stored on the activity is told its data changed
 * after every row bind.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoMyContestUpcomingCards;

import java.util.List;

class EarnRupeeCardAdapter extends GenericListAdapter<PojoMyContestUpcomingCards.Card> {
    final ActivityEarnRupeeHomePage activity;

    EarnRupeeCardAdapter(ActivityEarnRupeeHomePage activity, Context context, List<PojoMyContestUpcomingCards.Card> data, int resourceId) {
        super(context, data, resourceId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, final PojoMyContestUpcomingCards.Card item) {
        activity.findMyDealCardViews(holder);
        activity.bindUpcomingCard(item, holder);
        holder.getRootView().setOnClickListener(new UpcomingCardClickListener(this, item));
        activity.upcomingCardsAdapter.notifyDataSetChanged();
    }
}
