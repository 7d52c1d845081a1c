/*
 * Binds each live contest card into a list row by having the bid-and-earn home page set up and
 * fill the row, then attaches a tap listener tied to that card.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoMyContestLiveCards;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.List;

class BidCardAdapter extends GenericListAdapter<PojoMyContestLiveCards.Card> {
        final ActivityBidAndEarnHomePage page;

        BidCardAdapter(ActivityBidAndEarnHomePage page, Context context, List<PojoMyContestLiveCards.Card> list, int resId) {
            super(context, list, resId);
            this.page = page;
        }

        @Override
        public void bindView(ViewHolder holder, final PojoMyContestLiveCards.Card liveContest) {
            page.addViewssID(holder);
            page.manipulate(liveContest, holder);
            // A new listener is made on each bind, so a reused row's click always refers to the
            // card it currently shows.
            holder.getRootView().setOnClickListener(new ContestLiveCardClickListener(this, liveContest));
        }
    }
