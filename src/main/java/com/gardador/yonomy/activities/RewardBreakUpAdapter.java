/*
 * List adapter for the rest entries of a deal's reward break-up; it hands each row to the deal
 * page.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;

import java.util.List;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

class RewardBreakUpAdapter extends GenericListAdapter<PojoRewardBreakUpDeal.Data.REST> {
    final ActivityRewardBreakUpPageDeal deal;

    RewardBreakUpAdapter(ActivityRewardBreakUpPageDeal deal, Context context, List<PojoRewardBreakUpDeal.Data.REST> restList, int listItemLayout) {
        super(context, restList, listItemLayout);
        this.deal = deal;
    }

    @Override
    public void bindView(ViewHolder holder, PojoRewardBreakUpDeal.Data.REST response) {
        // bindRestRow receives the holder and renderRest receives the entry, in that order.
        deal.bindRestRow(holder);
        try {
            // A failure while rendering one row is logged and skipped, so later rows still bind.
            deal.renderRest(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
