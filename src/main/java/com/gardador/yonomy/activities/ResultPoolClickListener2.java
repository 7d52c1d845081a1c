/*
 * Opens the follow-up screen for a pool tapped in the results list. The adapter activity's contest
 * type picks the branch. Quiz contests open the standard leaderboard detail after logging a
 * contest event. Play-and-earn contests open the confused-colour leaderboard after logging a promo
 * event. Both pass the pool id and contest name as extras. When the leaderboard flag is not 1, a
 * transaction-history flag of 1 opens transaction history instead. Any other type or flag
 * combination does nothing.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoResultContest;
import com.gardador.yonomy.utils.AppUtils;

class ResultPoolClickListener2 implements View.OnClickListener {

    final PojoResultContest.TEMPLATE.POOL pool;
    final BidAndEarnPoolAdapter outer;

    ResultPoolClickListener2(BidAndEarnPoolAdapter outer, PojoResultContest.TEMPLATE.POOL pojoMyActivePool) {
        this.outer = outer;
        this.pool = pojoMyActivePool;
    }

    @Override
    public void onClick(View v) {

        String contestPoolId;

        contestPoolId = pool.getCONTESTPOOLID();

        if (outer.activity.contestType.equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {
            // The leaderboard takes priority: a pool with both flags set to 1 opens the
            // leaderboard, not the history.
            if (pool.getVIEWLEADERBOARD() == 1) {
                AppUtils.logContestEvent(outer.activity, "view leaderboard",
                        pool.getCONTESTNAME(), pool.getCARDNAME(), pool.templateName, pool.getCOST(), "Results page");
                outer.activity.startActivity(new Intent(outer.activity, ActivityLeaderBoardDetail.class)
                .putExtra("contest_pool_id", contestPoolId)
                .putExtra("contest_name", pool.getCONTESTNAME()));
            } else if (pool.getVIEWTRANSACTIONHISTORY() == 1) {
                outer.activity.startActivity(new Intent(outer.activity, ActivityTransactionHistory.class));
            }
        } else if (outer.activity.contestType.equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
            if (pool.getVIEWLEADERBOARD() == 1) {
                AppUtils.logPromoClickEvent(outer.activity, "Play leaderboard clicked", "Result Section");
                outer.activity.startActivity(new Intent(outer.activity, ActivityLeaderBoardDetailConfusedColor.class)
                        .putExtra("contest_pool_id", contestPoolId)
                        .putExtra("contest_name", pool.getCONTESTNAME()));
            } else if (pool.getVIEWTRANSACTIONHISTORY() == 1) {
                outer.activity.startActivity(new Intent(outer.activity, ActivityTransactionHistory.class));
            }
        }
    }
}
