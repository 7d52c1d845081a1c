/*
 * List adapter for deal contests that hands row binding to its activity, then attaches four click
 * handlers: pool text, share button, join area and whole row. lastFetchKey ends up holding the
 * contest id of the most recently bound row.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoDealContests;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.List;

class DealContestsAdapter extends GenericListAdapter<PojoDealContests.Data> {

    final ActivityDealContests activity;

    DealContestsAdapter(ActivityDealContests activity, Context context, List data, int layoutId) {
        super(context, data, layoutId);

        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, PojoDealContests.Data item) {

        // initialize holder view
        activity.bindRowViews(holder);

        // set deal contest card view with data
        activity.bindContestRow(item);

        // set the last fetched contest id
        activity.lastFetchKey = item.getCONTEST_ID();

        // The activity's winningPoolText, shareButton and joinButtonLayout fields are read right
        // after bindRowViews(holder), so each listener attaches to whatever view the field holds
        // at that moment.
        activity.winningPoolText.setOnClickListener(new JoinClickListener(this, item));

        activity.shareButton.setOnClickListener(new DealContestShareClickListener(this, holder, item));

        activity.joinButtonLayout.setOnClickListener(new DealJoinClickListener(this, item));

        holder.getRootView().setOnClickListener(new DealContestJoinClickListener(this, item));
    }
}
