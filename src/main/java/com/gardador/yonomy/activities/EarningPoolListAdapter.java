/*
 * Adapts the earning pool detail list to rows, handing each row's holder and item to the reward
 * break-up page.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoRewardBreakUp;

import java.util.List;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

/**
 * Rows of the earning pool split: the page finds each row's views, then fills them.
 */
class EarningPoolListAdapter extends GenericListAdapter<PojoRewardBreakUp.Data.FINAL.EARNINGPOOLDETAIL> {

    final ActivityRewardBreakUpPage page;

    EarningPoolListAdapter(ActivityRewardBreakUpPage page, Context context, List<PojoRewardBreakUp.Data.FINAL.EARNINGPOOLDETAIL> items, int layoutId) {
        super(context, items, layoutId);
        this.page = page;
    }

    @Override
    public void bindView(ViewHolder holder, PojoRewardBreakUp.Data.FINAL.EARNINGPOOLDETAIL item) {
        // The holder goes to the page before the item, so the views are found for this row before
        // they are filled.
        page.bindRewardViews(holder);
        page.bindEarningPoolDetail(item);
    }
}
