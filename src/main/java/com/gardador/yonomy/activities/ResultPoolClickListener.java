/*
 * Click handler for a contest result pool row. For quiz contests and for play-and-earn contests, a
 * pool with MYEARNING equal to 1 logs an analytics event and opens ActivityMyEarning with the pool
 * id, contest name and set id. Any other contest type or MYEARNING value ignores the click.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import app.config.ContestConstants;

import com.gardador.yonomy.pojo.PojoResultContest;
import com.gardador.yonomy.utils.AppUtils;

class ResultPoolClickListener implements View.OnClickListener {
    final ResultGenericPoolAdapter owner;
    final PojoResultContest.TEMPLATE.POOL pool;

    ResultPoolClickListener(ResultGenericPoolAdapter owner, PojoResultContest.TEMPLATE.POOL pool){
        this.owner = owner;
        this.pool = pool;
    }

    @Override
    public void onClick(View view) {

        // The pool id is read once and reused in both branches.
        final String contestPoolId = pool.getCONTESTPOOLID();

        // The contest type id on the adapter's owner selects the branch; it must be non-null, or
        // equals throws.
        if(owner.owner.contestTypeId.equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)){
            // Only the exact value 1 opens the dashboard; 0 or any other value does nothing.
            boolean isLive = pool.getMYEARNING() == 1;
            if (isLive) {
                // The quiz branch logs a plain event, while the play-and-earn branch logs a promo
                // click with its section name.
                AppUtils.logEvent(owner.owner, "my Earning Dashboard viewed");
                owner.owner.startActivity(new Intent(owner.owner, ActivityMyEarning.class)
                        .putExtra("contest_pool_id", contestPoolId)
                        .putExtra("contest_name", pool.getCONTESTNAME())
                        .putExtra("contest_set_id", pool.getCONTESTSETID()));
            }

        }

        else if(owner.owner.contestTypeId.equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
            boolean isLive = pool.getMYEARNING() == 1;
            if (isLive) {

                // This branch differs from the quiz branch only in the analytics call; the intent
                // and its extras are the same.
                AppUtils.logPromoClickEvent(owner.owner, "Play My earnings", "Result Section");
                owner.owner.startActivity(new Intent(owner.owner, ActivityMyEarning.class)
                        .putExtra("contest_pool_id", contestPoolId)
                        .putExtra("contest_name", pool.getCONTESTNAME())
                        .putExtra("contest_set_id", pool.getCONTESTSETID()));
            }
        }
    }
}
