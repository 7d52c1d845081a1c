package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;

/**
 * Play on a live play-and-earn pool of my contests: opens the pool's colour game details.
 */
class ActivePoolPlayClickListener implements View.OnClickListener {

    final ContestListAdapter adapter;
    final PojoMyActivePools.Contest contest;

    ActivePoolPlayClickListener(ContestListAdapter adapter, PojoMyActivePools.Contest contest) {
        this.adapter = adapter;
        this.contest = contest;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(adapter.activity, ActivityGameConfusedColorsDetails.class)
                .putExtra("contest_id", contest.getcONTESTPOOLID()));
    }
}
