/*
 * Binds contest rows for ActivityContests from a list of PojoContestsList CONTEST items. For each
 * row the activity first binds the holder's views and the item's data. The adapter then attaches
 * listeners, built from itself and the item, to the winning pool text, share icon, row root and
 * join button.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.text.TextUtils;

import com.gardador.yonomy.pojo.PojoContestsList;
import com.gardador.yonomy.utils.NetworkUtils;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.List;

class ContestsAdapter extends GenericListAdapter<PojoContestsList.Datum.CONTEST> {
    final ActivityContests contests;

    ContestsAdapter(ActivityContests contests, Context context,
                    List<PojoContestsList.Datum.CONTEST> items, int layout) {
        super(context, items, layout);
        this.contests = contests;
    }

    @Override
    public void bindView(final ViewHolder holder, final PojoContestsList.Datum.CONTEST data) {
        // These two calls run before any listener is attached, because the listener lines then
        // read the activity's view fields.
        contests.bindContestRow(holder);
        contests.bindContest(data);
        contests.winningPoolText.setOnClickListener(new ContestListItemClickListener(this, data));
        contests.shareIcon.setOnClickListener(new ContestShareClickListener(this, holder, data));
        holder.getRootView().setOnClickListener(new ContestJoinClickListener2(this, data));
        contests.joinButtonLayout.setOnClickListener(new ContestJoinClickListener3(this, data));
        // The bottom message gets a listener only for items with a non-empty join pool id, and
        // only while the network is available. Offline, binding the row shows the internet dialog
        // instead and leaves any earlier listener in place.
        if (!TextUtils.isEmpty(data.getJOINCONTESTPOOLID())) {
            if (NetworkUtils.isNetworkAvailable(contests)) {
                contests.bottomMessageText.setOnClickListener(new ContestItemClickListener4(this, data));
            } else {
                contests.appController.showInternetDialog(contests);
            }
        }
    }
}
