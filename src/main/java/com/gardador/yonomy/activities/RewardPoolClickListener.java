/*
 * Click handler for a reward pool row in the results adapter: for quiz contests and play-and-earn
 * contests it logs a "Final earning pool clicked" event and opens the reward break-up page for the
 * pool.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoResultContest;
import com.gardador.yonomy.utils.AppUtils;
import app.config.ContestConstants;

class RewardPoolClickListener implements View.OnClickListener {
    private final BidAndEarnPoolAdapter adapter;
    private final PojoResultContest.TEMPLATE.POOL pool;

    RewardPoolClickListener(BidAndEarnPoolAdapter adapter, PojoResultContest.TEMPLATE.POOL pool) {
        this.adapter = adapter;
        this.pool = pool;
    }

    @Override
    public void onClick(View v) {
        // Both contest types take identical steps, and any other contest type makes the click do
        // nothing.
        if (adapter.activity.contestType
                .equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {
            // The event carries the contest name, card name and cost, with "result" as the screen
            // label and empty strings in the remaining slots.
            AppUtils.logDetailedEvent(
                    adapter.activity,
                    "Final earning pool clicked",
                    pool.getCONTESTNAME() ,
                    pool.getCARDNAME(),
                    "",
                    pool.getCOST(),
                    "result", "", "", "");
            // The break-up page receives the pool id and set id as the "contest_pool_id" and
            // "contest_set_id" extras.
            adapter.activity.startActivity(new Intent(adapter.activity,
                    ActivityActualRewardBreakUpPage.class)
                    .putExtra("contest_pool_id",
                            pool.getCONTESTPOOLID())
                    .putExtra("contest_set_id",
                            pool.getCONTESTSETID()));
        } else if (adapter.activity.contestType
                .equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
            AppUtils.logDetailedEvent(
                    adapter.activity,
                    "Final earning pool clicked",
                    pool.getCONTESTNAME() ,
                    pool.getCARDNAME(),
                    "",
                    pool.getCOST(),
                    "result", "", "", "");
            adapter.activity
                    .startActivity(new Intent(adapter.activity,
                            ActivityActualRewardBreakUpPage.class)
                            .putExtra(
                                    "contest_pool_id",
                                    pool.getCONTESTPOOLID())
                            .putExtra(
                                    "contest_set_id",
                                    pool.getCONTESTSETID()));
        }

    }
}
