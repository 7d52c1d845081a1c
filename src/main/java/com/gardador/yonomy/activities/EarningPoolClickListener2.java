/*
 * Opens the reward break-up page when a result pool is tapped. The result adapter builds one
 * listener per pool, and the listener reads the contest type from the adapter's owner activity.
 * Quiz and play-and-earn contests log a "Final earning pool clicked" event, then start the page
 * with the pool's contest pool id and contest set id. Any other contest type ignores the tap.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoResultContest;
import com.gardador.yonomy.utils.AppUtils;

class EarningPoolClickListener2 implements View.OnClickListener {
    final ResultGenericPoolAdapter owner;
    final PojoResultContest.TEMPLATE.POOL pool;

    EarningPoolClickListener2(ResultGenericPoolAdapter resultGenericPoolAdapter, PojoResultContest.TEMPLATE.POOL pool) {
        this.owner = resultGenericPoolAdapter;
        this.pool = pool;
    }

    @Override
    public void onClick(View v) {
        // Both handled branches run the same steps. The logged event carries the contest name,
        // card name and cost, with "result" as the source and the remaining fields empty.
        if (owner.owner.contestTypeId.equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {
            AppUtils.logDetailedEvent(owner.owner, "Final earning pool clicked", pool.getCONTESTNAME(), pool.getCARDNAME(),"", pool.getCOST(), "result","","","");
            owner.owner.startActivity(new Intent(owner.owner, ActivityActualRewardBreakUpPage.class).
                    putExtra("contest_pool_id", pool.getCONTESTPOOLID()).putExtra("contest_set_id", pool.getCONTESTSETID()));

        } else if (owner.owner.contestTypeId.equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
            AppUtils.logDetailedEvent(owner.owner, "Final earning pool clicked", pool.getCONTESTNAME(), pool.getCARDNAME(),"", pool.getCOST(), "result","","","");
            owner.owner.startActivity(new Intent(owner.owner, ActivityActualRewardBreakUpPage.class).
                    putExtra("contest_pool_id", pool.getCONTESTPOOLID()).putExtra("contest_set_id", pool.getCONTESTSETID()));
        }
    }
}
