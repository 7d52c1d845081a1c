/*
 * Opens the follow-up screen for a tapped result pool row, chosen by the owner activity's contest
 * type and the pool's flags. Quiz contests log a leaderboard-view event and open
 * ActivityLeaderBoardDetail. Play-and-earn contests log a promo click and open
 * ActivityLeaderBoardDetailConfusedColor. Both leaderboard screens get the pool id and the contest
 * name as extras.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import app.config.ContestConstants.ContestType;
import com.gardador.yonomy.pojo.PojoResultContest;
import com.gardador.yonomy.utils.AppUtils;

class ContestResultClickListener implements View.OnClickListener {
    final ResultGenericPoolAdapter adapter;
    final PojoResultContest.TEMPLATE.POOL pool;

    ContestResultClickListener(ResultGenericPoolAdapter adapter, PojoResultContest.TEMPLATE.POOL pool) {
        this.adapter = adapter;
        this.pool = pool;
    }

    @Override
    public void onClick(View v) {

        final String contestpoolid = pool.getCONTESTPOOLID();

        // VIEWLEADERBOARD is checked first, so a pool with both flags set goes to the leaderboard.
        // Flags other than 1, and contest types other than these two, leave the tap with no
        // effect.
        if (adapter.owner.contestTypeId.equals(ContestType.QUIZ_CONTESTS.code)) {

            if (pool.getVIEWLEADERBOARD().intValue() == 1) {
                ActivityResultGeneric activity = adapter.owner;
                AppUtils.logContestEvent(activity, "view leaderboard", pool.getCONTESTNAME(), pool.getCARDNAME(), pool.templateName, pool.getCOST(), "Results page");
                activity.startActivity(new Intent(activity, ActivityLeaderBoardDetail.class).putExtra("contest_pool_id", contestpoolid).putExtra("contest_name", pool.getCONTESTNAME()));
            } else if (pool.getVIEWTRANSACTIONHISTORY().intValue() == 1) {
                ActivityResultGeneric activity = adapter.owner;
                activity.startActivity(new Intent(activity, ActivityTransactionHistory.class));
            }

        } else if (adapter.owner.contestTypeId.equals(ContestType.PLAY_EARN_CONTESTS.code)) {

            if (pool.getVIEWLEADERBOARD().intValue() == 1) {
                AppUtils.logPromoClickEvent(adapter.owner, "Play leaderboard clicked", "Result Section");
                adapter.owner.startActivity(new Intent(adapter.owner, ActivityLeaderBoardDetailConfusedColor.class).putExtra("contest_pool_id", contestpoolid).putExtra("contest_name", pool.getCONTESTNAME()));

            } else if (pool.getVIEWTRANSACTIONHISTORY().intValue() == 1) {
                adapter.owner.startActivity(new Intent(adapter.owner, ActivityTransactionHistory.class));

            }
        }
    }
}
