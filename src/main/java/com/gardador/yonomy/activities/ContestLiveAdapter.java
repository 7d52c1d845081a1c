/*
 * List adapter for the user's live contests that binds each row through its activity and wires the
 * row's click targets. For each contest it has the activity bind the holder and populate the
 * contest. It then attaches listeners for the winning pool and joining button. The bottom message
 * gets one only when a join-plus pool id exists.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.text.TextUtils;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoMyActivePools;

import java.util.List;

class ContestLiveAdapter extends GenericListAdapter<PojoMyActivePools.Contest> {
    final ActivityMyContestLive activity;

    ContestLiveAdapter(ActivityMyContestLive activity, Context context, List<PojoMyActivePools.Contest> contests, int itemRes) {
        super(context, contests, itemRes);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, final PojoMyActivePools.Contest contest) {
        // The listeners below go on views read from the activity's fields, not from the holder, so
        // they are attached only after bindContestCard and populateContest have run for this
        // contest.
        activity.bindContestCard(holder);
        activity.populateContest(contest);
        activity.winningPoolText.setOnClickListener(new ContestSplitClickListener(this, contest));
        // Setting the root listener on every bind replaces any listener a recycled row kept from a
        // previous contest.
        holder.getRootView().setOnClickListener(new NoOpClickListener3(this));

        activity.joiningButtonText.setOnClickListener(new ContestItemClickListener(this, contest));

        // The bottom message gets a listener only for contests that have a join-plus pool id;
        // otherwise its listener is cleared.
        if (!TextUtils.isEmpty(contest.getJOINPLUSPOOLID())) {
            activity.bottomMessageText.setOnClickListener(new ContestItemClickListener2(this, contest));
        } else {
            activity.bottomMessageText.setOnClickListener(null);
        }
    }
}
