/*
 * Handles a click on one contest pool row and opens the ActivityMyEarning screen with the pool's
 * id, name and set id. It acts only when the page's current contest type is quiz or play-and-earn
 * and the pool's MYEARNING value is 1. For play-and-earn it also logs a promo click before the
 * dashboard-view event. Any other type or MYEARNING value makes the click do nothing.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoResultContest;
import com.gardador.yonomy.utils.AppUtils;

class ContestPoolClickListener implements View.OnClickListener {

    final EarnRupeeContestAdapter owner;
    final PojoResultContest.TEMPLATE.POOL pool;

    ContestPoolClickListener(EarnRupeeContestAdapter owner, PojoResultContest.TEMPLATE.POOL pool) {
        this.owner = owner;
        this.pool = pool;
    }

    @Override
    public void onClick(View v) {

        String contestpoolid = pool.getCONTESTPOOLID();

        // equals is called on currentContestTypeId, so that field must be non-null whenever a row
        // is clicked.
        if (owner.page.currentContestTypeId.equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {
            if (pool.getMYEARNING() == 1) {
                AppUtils.logEvent(owner.page, "my Earning Dashboard viewed");
                owner.page.startActivity(new Intent(owner.page, ActivityMyEarning.class)
                        .putExtra("contest_pool_id", contestpoolid)
                        .putExtra("contest_name", pool.getCONTESTNAME())
                        .putExtra("contest_set_id", pool.getCONTESTSETID()));
            }
        } else if (owner.page.currentContestTypeId.equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
            if (pool.getMYEARNING() == 1) {
                AppUtils.logPromoClickEvent(owner.page, "Play My earnings", "Result Section");

                AppUtils.logEvent(owner.page, "my Earning Dashboard viewed");
                owner.page.startActivity(new Intent(owner.page, ActivityMyEarning.class)
                        .putExtra("contest_pool_id", contestpoolid)
                        .putExtra("contest_name", pool.getCONTESTNAME())
                        .putExtra("contest_set_id", pool.getCONTESTSETID()));
            }

        }
    }
}
