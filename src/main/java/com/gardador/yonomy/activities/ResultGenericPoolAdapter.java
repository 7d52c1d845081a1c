/*
 * List adapter for the prize pools of a result contest. Each row binds through the activity's quiz
 * methods and wires the winning-pool, leaderboard and my-earnings labels to listeners holding that
 * row's pool.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoResultContest;

import java.util.List;

class ResultGenericPoolAdapter extends GenericListAdapter<PojoResultContest.TEMPLATE.POOL> {
    final ActivityResultGeneric owner;

    ResultGenericPoolAdapter(ActivityResultGeneric owner, Context context, List<PojoResultContest.TEMPLATE.POOL> data, int resource) {
        super(context, data, resource);
        this.owner = owner;
    }

    @Override
    public void bindView(ViewHolder holder, final PojoResultContest.TEMPLATE.POOL data) {
        owner.bindQuizViews(holder);
        owner.bindQuizItem(data);
        // Listeners go on the activity's label fields, whatever views they hold after
        // bindQuizViews, so each bind rewires them to the pool bound last.
        owner.winningPoolText.setOnClickListener(new EarningPoolClickListener2(this, data));

        owner.leaderboardText.setOnClickListener(new ContestResultClickListener(this, data));

        owner.myEarningsText.setOnClickListener(new ResultPoolClickListener(this, data));

        owner.quizPoolAdapter.notifyDataSetChanged();
    }
}
