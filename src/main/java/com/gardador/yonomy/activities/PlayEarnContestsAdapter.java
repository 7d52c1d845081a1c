/*
 * Binds each contest row on the play-and-earn landing page. It has the page look up the row's
 * views and fill in the details, then attaches click listeners to the item, the whole row and the
 * join button.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.text.TextUtils;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoContestsList;
import com.gardador.yonomy.utils.NetworkUtils;

import java.util.List;

class PlayEarnContestsAdapter extends GenericListAdapter<PojoContestsList.Datum.CONTEST> {

    final ActivityPlayEarnLandingPage page;

    PlayEarnContestsAdapter(ActivityPlayEarnLandingPage activity, Context context, List list, int resId) {
        super(context, list, resId);
        this.page = activity;
    }

    @Override
    public void bindView(ViewHolder holder, final PojoContestsList.Datum.CONTEST contest) {
        // The page binds its shared view fields to this row first, so the calls and listeners
        // below act on this row's views.
        page.bindContestCardViews(holder);
        page.bindContestDetails(contest);
        page.contestItemLayout.setOnClickListener(new ContestItemClickListener5(this, contest));
        holder.getRootView().setOnClickListener(new ContestJoinClickListener4(this, contest));
        page.joinButtonText.setOnClickListener(new ContestJoinClickListener5(this, contest));
        // The bottom message gets a details listener only for contests with a join pool id and a
        // network; offline, the internet dialog shows during binding instead.
        if (!TextUtils.isEmpty(contest.getJOINCONTESTPOOLID())) {
            if (NetworkUtils.isNetworkAvailable(page)) {
                page.bottomMessageText.setOnClickListener(new ContestDetailsClickListener3(this, contest));
            } else {
                page.appController.showInternetDialog(page);
            }
        }
    }
}
