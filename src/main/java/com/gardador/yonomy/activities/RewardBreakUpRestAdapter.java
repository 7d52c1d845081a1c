/*
 * Binds the non-winner rows of a live deal's reward break-up. For each row, the activity first
 * binds the row views and then fills them from the row's data.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;

import java.util.List;

class RewardBreakUpRestAdapter extends GenericListAdapter<PojoRewardBreakUpDeal.Data.REST> {
    final ActivityLiveRewardBreakUpPageDeal activity;

    RewardBreakUpRestAdapter(ActivityLiveRewardBreakUpPageDeal activity, Context context, List<PojoRewardBreakUpDeal.Data.REST> dataset, int layoutresID){
        super(context, dataset, layoutresID);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, final PojoRewardBreakUpDeal.Data.REST data) {
        // Row views are bound outside the try, so an exception there still propagates.
        activity.bindRestRow(holder);
        try {
            // An exception while filling the row is printed, and the row keeps whatever the
            // earlier bind left in it.
            activity.bindRest(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
