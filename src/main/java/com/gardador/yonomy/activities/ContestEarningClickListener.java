/*
 * Opens the earnings dashboard for one past contest when its row is clicked. The adapter's owner
 * serves as the context for logging the view and for starting the activity.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.utils.AppUtils;

class ContestEarningClickListener implements View.OnClickListener {
    final PastContestAdapter owner;
    final PojoMyActivePools.Contest contest;

    ContestEarningClickListener(PastContestAdapter adapter,
                                       PojoMyActivePools.Contest datum){
        owner = adapter;
        contest = datum;
    }
    @Override
    public void onClick(View view) {
        // Only a MYEARNING value of exactly 1 opens the dashboard; any other value makes the click
        // do nothing. The earnings screen must read the extras under these same key names.
        if (contest.getMYEARNING() == 1) {
            AppUtils.logEvent(owner.owner, "my Earning Dashboard viewed");
            owner.owner.startActivity(new Intent(owner.owner, ActivityMyEarning.class)
                    .putExtra("contest_pool_id", contest.getcONTESTPOOLID())
                    .putExtra("contest_name", contest.getCONTESTNAME())
                    .putExtra("contest_set_id", contest.getCONTESTSETID()));
        }
    }
}
