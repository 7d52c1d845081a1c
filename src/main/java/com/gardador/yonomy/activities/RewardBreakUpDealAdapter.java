/*
 * List adapter for the rest rows of a deal's reward break-up. It delegates each row to the
 * activity: first it prepares the row from the holder, then it fills the row from the item.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;

import java.util.List;

class RewardBreakUpDealAdapter extends GenericListAdapter<PojoRewardBreakUpDeal.Data.REST> {

    final ActivityActualRewardBreakUpPageDeal activity;

    RewardBreakUpDealAdapter(ActivityActualRewardBreakUpPageDeal breakUpPage, Context context, List<PojoRewardBreakUpDeal.Data.REST> productList, int restRow) {
        super(context, productList, restRow);
        activity = breakUpPage;
    }

    @Override
    public void bindView(ViewHolder holder, PojoRewardBreakUpDeal.Data.REST rest) {
        activity.bindRestRow(holder);
        // An exception while filling a row is only printed, so one bad item does not stop the list
        // from binding.
        try {
            activity.bindRestItem(rest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
