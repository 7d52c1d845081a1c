/*
 * Binds rows of upcoming contests for ActivityMyContestUpcoming. For each row the activity first
 * binds the card views and the contest data. Listeners built from this adapter and the item are
 * then set on the winning pool, the row root and the joining button, and conditionally on the
 * bottom message.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.text.TextUtils;

import com.gardador.yonomy.pojo.PojoMyActivePools;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.List;

class UpcomingContestsAdapter extends GenericListAdapter<PojoMyActivePools.Contest> {

    final ActivityMyContestUpcoming upcoming;

    UpcomingContestsAdapter(ActivityMyContestUpcoming upcoming, Context context,
                            List<PojoMyActivePools.Contest> items, int layout) {
        super(context, items, layout);
        this.upcoming = upcoming;
    }

    @Override
    public void bindView(ViewHolder holder, final PojoMyActivePools.Contest data) {
        upcoming.bindCardViews(holder);
        upcoming.bindContest(data);
        upcoming.winningPool.setOnClickListener(new EarningPoolSplitClickListener(this, data));
        holder.getRootView().setOnClickListener(new MyActivePoolsContestClickListener(this, data));
        upcoming.joiningButton.setOnClickListener(new ContestInviteClickListener(this, data));
        // The bottom message gets a listener only when the contest has a plus pool id. Otherwise
        // its listener is cleared.
        if (!TextUtils.isEmpty(data.getJOINPLUSPOOLID())) {
            upcoming.bottomMessage.setOnClickListener(new ActivePoolClickListener(this, data));
        } else {
            upcoming.bottomMessage.setOnClickListener(null);
            // An earlier listener left the view clickable, and removing the listener alone does
            // not undo that, so clickability is turned off explicitly.
            upcoming.bottomMessage.setClickable(false);
        }
    }
}
