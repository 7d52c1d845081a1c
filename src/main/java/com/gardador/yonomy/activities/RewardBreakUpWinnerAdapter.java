/*
 * Binds the winner rows of a live deal's reward break-up. For each row, the activity first binds
 * the row views and then fills them from the winner's data.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;

import java.util.List;

class RewardBreakUpWinnerAdapter extends GenericListAdapter<PojoRewardBreakUpDeal.Data.WINNER> {
    final ActivityLiveRewardBreakUpPageDeal activity;

    RewardBreakUpWinnerAdapter(ActivityLiveRewardBreakUpPageDeal activity, Context context, List<PojoRewardBreakUpDeal.Data.WINNER> dataset, int layoutresID){
        super(context, dataset, layoutresID);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, final PojoRewardBreakUpDeal.Data.WINNER data) {
        // Row views are bound outside the try, so an exception there still propagates.
        activity.bindWinnerRow(holder);
        try {
            // An exception while filling the winner is printed, and the row keeps whatever the
            // earlier bind left in it.
            activity.bindWinner(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
