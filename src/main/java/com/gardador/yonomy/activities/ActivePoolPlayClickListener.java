package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;

/**
 * Play on a live play-and-earn pool of my contests: opens the pool's colour game details.
 */
class ActivePoolPlayClickListener implements View.OnClickListener {

    final ContestListAdapter holder;
    final PojoMyActivePools.Contest contest;

    ActivePoolPlayClickListener(ContestListAdapter holder, PojoMyActivePools.Contest contest) {
        this.holder = holder;
        this.contest = contest;
    }

    @Override
    public void onClick(View v) {
        holder.activity.startActivity(new Intent(holder.activity, ActivityGameConfusedColorsDetails.class)
                .putExtra("contest_id", contest.getcONTESTPOOLID()));
    }
}
