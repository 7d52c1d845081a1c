/*
 * List adapter for reward break-up winners. The activity first prepares each row's views, then
 * renders the winner into them.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.List;

class RewardWinnerAdapter extends GenericListAdapter<PojoRewardBreakUpDeal.Data.WINNER> {

    final ActivityRewardBreakUpPageDeal activity;

    RewardWinnerAdapter(ActivityRewardBreakUpPageDeal activity, Context context, List data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, PojoRewardBreakUpDeal.Data.WINNER item) {

        // initialize the holder views
        activity.bindWinnerRow(holder);

        // Rendering errors for one item are caught and printed, so a bad winner entry does not
        // stop the rest of the list from binding.
        try {

            // set holder views
            activity.renderWinner(item);

        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}
