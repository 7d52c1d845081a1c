/*
 * List adapter for top earner rows that hands the binding of each row to TopEarnersFragment.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoTopEarners;

import java.util.List;

class TopEarnersAdapter extends GenericListAdapter<PojoTopEarners.Data> {
    final TopEarnersFragment fragment;

    TopEarnersAdapter(
            TopEarnersFragment fragment,
            Context context,
            List<PojoTopEarners.Data> earnersList,
            int layoutRes) {
        super(context, earnersList, layoutRes);

        this.fragment = fragment;

    }

    @Override
    public void bindView(ViewHolder holder, PojoTopEarners.Data item) {

        // The fragment receives the row holder before bindRankRow, which is given only the item,
        // so these two calls must stay in this order.
        fragment.initRankRowHolder(holder);
        fragment.bindRankRow(item);
        // A new listener with an empty body is set on the row root each time a row is bound.
        holder.getRootView().setOnClickListener(new NoOpClickListener2(this));



    }
}
