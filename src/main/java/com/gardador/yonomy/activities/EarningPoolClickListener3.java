/*
 * Click handler for a pool row in EarnRupeeContestAdapter that opens
 * ActivityActualRewardBreakUpPage for that pool. It acts only when the current contest type of the
 * adapter's page is the quiz code or the play-and-earn code; for any other type the click does
 * nothing.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoResultContest;
import com.gardador.yonomy.utils.AppUtils;

class EarningPoolClickListener3 implements View.OnClickListener {
    final EarnRupeeContestAdapter resultHolder;
    final PojoResultContest.TEMPLATE.POOL pools;

    EarningPoolClickListener3(EarnRupeeContestAdapter holder, PojoResultContest.TEMPLATE.POOL pool) {
        this.resultHolder = holder;
        this.pools = pool;
    }

    @Override
    public void onClick(View v) {

        // Both handled types log a "Final earning pool clicked" event with the contest name, card
        // name and cost, then pass the pool id and set id as extras; the adapter's page serves as
        // the Context.
        if(resultHolder.page.currentContestTypeId.equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {

            AppUtils.logDetailedEvent(resultHolder.page, "Final earning pool clicked", pools.getCONTESTNAME(), pools.getCARDNAME(),"",pools.getCOST(),"result","","","");

            resultHolder.page.startActivity(new Intent(resultHolder.page, ActivityActualRewardBreakUpPage.class)
                    .putExtra("contest_pool_id", pools.getCONTESTPOOLID())
                    .putExtra("contest_set_id",pools.getCONTESTSETID()));
        } else if(resultHolder.page.currentContestTypeId.equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)){

            AppUtils.logDetailedEvent(resultHolder.page, "Final earning pool clicked", pools.getCONTESTNAME(), pools.getCARDNAME(),"",pools.getCOST(),"result","","","");
            resultHolder.page.startActivity(new Intent(resultHolder.page, ActivityActualRewardBreakUpPage.class)
                    .putExtra("contest_pool_id", pools.getCONTESTPOOLID())
                    .putExtra("contest_set_id",pools.getCONTESTSETID()));
        }
    }
}
