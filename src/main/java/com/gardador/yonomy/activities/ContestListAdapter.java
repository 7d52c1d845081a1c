/*
 * Binds each active-pool contest row by delegating to ActivityMyContestGeneric. The holder is
 * bound first, then the card is filled from the contest, and then listeners carrying the contest
 * are put on three view fields of the activity.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoMyActivePools;

import java.util.List;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

class ContestListAdapter extends GenericListAdapter<PojoMyActivePools.Contest> {
    final ActivityMyContestGeneric activity;

    ContestListAdapter(ActivityMyContestGeneric activityMyContestGeneric, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activityMyContestGeneric;
    }

    @Override
    public void bindView(ViewHolder viewHolder, PojoMyActivePools.Contest contest) {
        // activeWinningPoolLabel, activePlayButton and activeRightButton are read from the
        // activity after these two calls, not from viewHolder.
        activity.bindActiveContestHolder(viewHolder);
        activity.bindActivePoolCard(contest);
        activity.activeWinningPoolLabel.setOnClickListener(new ContestRewardBreakUpClickListener(this, contest));
        activity.activePlayButton.setOnClickListener(new ActivePoolPlayClickListener(this, contest));
        activity.activeRightButton.setOnClickListener(new ContestClickListener(this, contest));
        viewHolder.getRootView().setOnClickListener(new NoOpClickListener(this));
    }
}
