/*
 * List adapter for the bid-and-earn pool rows of ActivityBidAndEarnHomePage, which does the
 * binding work. For each row, bindView has the page look up the row's views into its fields, fill
 * them from the pool, and attach three click listeners bound to that pool.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoResultContest;

import java.util.List;

class BidAndEarnPoolAdapter
    extends GenericListAdapter<PojoResultContest.TEMPLATE.POOL>
{

    final ActivityBidAndEarnHomePage page;

    @Override
    public void bindView(ViewHolder holder, PojoResultContest.TEMPLATE.POOL pool)
    {
        // This must run first, since every call below reads the view fields it sets on the page.
        page.findPoolViews(holder);
        page.showPoolDetails(pool);
        page.poolItemLayout.setOnClickListener(new PoolItemClickListener(this, pool));
        page.resultButton.setOnClickListener(new ResultPoolClickListener2(this, pool));
        page.earningTextView.setOnClickListener(new PoolEarningClickListener(this, pool));
        page.poolListAdapter.notifyDataSetChanged();
    }

    BidAndEarnPoolAdapter(ActivityBidAndEarnHomePage activityBidAndEarnHomePage, Context context, List list, int i)
    {
        super(context, list, i);
        page = activityBidAndEarnHomePage;
    }
}
