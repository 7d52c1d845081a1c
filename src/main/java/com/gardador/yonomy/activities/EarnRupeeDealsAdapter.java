/*
 * List adapter for the home page's My Deal cards: each bind has the page locate the row's views
 * and fill them from the item, then attaches a click listener for that item.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoMyDealCards;

import java.util.List;

class EarnRupeeDealsAdapter extends GenericListAdapter<PojoMyDealCards.Data> {
    final ActivityEarnRupeeHomePage page;

    EarnRupeeDealsAdapter(ActivityEarnRupeeHomePage page, Context ctx, List<PojoMyDealCards.Data> data, int layoutRes) {
        super(ctx, data, layoutRes);
        this.page = page;
    }

    @Override
    public void bindView(ViewHolder holder, PojoMyDealCards.Data item) {
        page.findMyDealContainerViews(holder);
        page.bindMyDealCard(item, holder);
        holder.getRootView().setOnClickListener(new MyDealCardClickListener(this, item));
        page.myDealsAdapter.notifyDataSetChanged();
    }
}
