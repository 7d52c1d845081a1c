/*
 * Opens the my-earning screen for a result pool, passing its pool id, contest name and set id. It
 * does so only when the pool's earning flag is 1 and the activity's contest type is quiz or
 * play-and-earn. The two types differ only in the analytics event logged before the screen starts.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import app.config.ContestConstants;

import com.gardador.yonomy.pojo.PojoResultContest;
import com.gardador.yonomy.utils.AppUtils;

class PoolEarningClickListener implements View.OnClickListener {

    final BidAndEarnPoolAdapter poolOwner;
    final PojoResultContest.TEMPLATE.POOL pool;

    PoolEarningClickListener(BidAndEarnPoolAdapter poolOwner, PojoResultContest.TEMPLATE.POOL pool) {
        this.poolOwner = poolOwner;
        this.pool = pool;
    }

    @Override
    public void onClick(View v) {
        String contest_pool_id = pool.getCONTESTPOOLID();

        // Any other contest type, or an earning flag other than 1, leaves the tap without effect;
        // for example, a quiz pool with flag 0 opens nothing.
        if (poolOwner.activity.contestType.equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {
            if (pool.getMYEARNING() == 1) {
                AppUtils.logEvent(poolOwner.activity, "my Earning Dashboard viewed");
                poolOwner.activity.startActivity(new Intent(poolOwner.activity, ActivityMyEarning.class).putExtra("contest_pool_id", contest_pool_id).putExtra("contest_name", pool.getCONTESTNAME()).putExtra("contest_set_id", pool.getCONTESTSETID()));
            }
        } else if (poolOwner.activity.contestType.equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
            if (pool.getMYEARNING() == 1) {
                AppUtils.logPromoClickEvent(poolOwner.activity, "Play My earnings", "Result Section");
                poolOwner.activity.startActivity(new Intent(poolOwner.activity, ActivityMyEarning.class).putExtra("contest_pool_id", contest_pool_id).putExtra("contest_name", pool.getCONTESTNAME()).putExtra("contest_set_id", pool.getCONTESTSETID()));
            }

        }
    }

}
