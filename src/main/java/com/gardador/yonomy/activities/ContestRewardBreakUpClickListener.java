/*
 * Opens the reward break-up page for one contest in the list, passing the contest's pool id as
 * contest_id and its set id as contest_set_id.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;

class ContestRewardBreakUpClickListener implements View.OnClickListener {

    final ContestListAdapter adapter;
    final PojoMyActivePools.Contest contest;

    ContestRewardBreakUpClickListener(ContestListAdapter adapter, PojoMyActivePools.Contest contest) {
        this.adapter = adapter;
        this.contest = contest;
    }

    @Override
    public void onClick(View view) {
        // The activity is started through the adapter's activity, since the listener holds no
        // context of its own.
        adapter.activity.startActivity(new Intent(adapter.activity, ActivityRewardBreakUpPage.class).
                putExtra("contest_id", contest.getcONTESTPOOLID()).
                putExtra("contest_set_id", contest.getCONTESTSETID()));
    }
}
