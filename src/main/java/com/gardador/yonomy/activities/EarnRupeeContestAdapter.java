/*
 * List adapter for contest pools on the earn home page that hands the binding of each row to the
 * page itself.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoResultContest;

import java.util.List;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

class EarnRupeeContestAdapter extends GenericListAdapter<PojoResultContest.TEMPLATE.POOL> {
    final ActivityEarnRupeeHomePage page;

    EarnRupeeContestAdapter(ActivityEarnRupeeHomePage page,
                            Context context,
                            List<PojoResultContest.TEMPLATE.POOL> list,
                            int listItemLayout) {
        super(context, list, listItemLayout);
        this.page = page;
    }

    @Override
    public void bindView(ViewHolder holder, PojoResultContest.TEMPLATE.POOL pool) {
        // Binding runs in three steps on the page: locate views from the holder, fill them from
        // the pool, then attach three click listeners that each capture this row's pool.
        page.findResultPoolViews(holder);
        page.bindQuizPool(pool);
        page.winningPoolText.setOnClickListener(new EarningPoolClickListener3(this, pool));
        page.viewLeaderboardText.setOnClickListener(new PoolClickListener(this, pool));
        page.myEarningButtonText.setOnClickListener(new ContestPoolClickListener(this, pool));
        // Each bind also notifies quizPoolAdapter, which is a separate adapter field held by the
        // page.
        page.quizPoolAdapter.notifyDataSetChanged();
    }
}
