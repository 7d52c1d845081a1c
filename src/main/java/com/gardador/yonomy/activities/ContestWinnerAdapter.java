/*
 * List adapter for reward winner rows. For each row it calls bindRewardRowViews with the holder,
 * then shows the winner's data through showRewardRow.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;

import java.util.List;

class ContestWinnerAdapter extends GenericListAdapter<PojoRewardBreakUpDeal.Data.WINNER> {
    private final ActivityContestDetails activity;

    ContestWinnerAdapter(ActivityContestDetails activity, Context context, List<PojoRewardBreakUpDeal.Data.WINNER> winners, int noData) {
        super(context, winners, noData);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, PojoRewardBreakUpDeal.Data.WINNER datum) {
        activity.bindRewardRowViews(holder);
        // Errors while showing one winner are logged and swallowed, so one bad entry does not stop
        // the rest of the list from binding.
        try {
            activity.showRewardRow(datum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
