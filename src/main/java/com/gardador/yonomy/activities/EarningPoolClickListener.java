/*
 * On click, logs that a contest's earning pool split was viewed and opens the reward breakup page
 * for that contest. The adapter's owner serves as both the logging context and the launching
 * activity.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.utils.AppUtils;

class EarningPoolClickListener implements View.OnClickListener {

    final PastContestAdapter owner;
    final PojoMyActivePools.Contest contest;

    EarningPoolClickListener(PastContestAdapter parent, PojoMyActivePools.Contest data) {
        owner = parent;
        contest = data;
    }

    @Override
    public void onClick(View v) {
            // The event carries the contest name, the owner's card name, the cost and the winning
            // pool, with "myContest" and "FEP" as fixed values.
            AppUtils.logDetailedEvent(owner.owner,"Earning pool split viewed",contest.getCONTESTNAME(),
                    owner.owner.cardName,"",contest.getCOST(),
                    "myContest",contest.getWINNINGPOOL(),"FEP","");

        // The breakup page receives the contest pool id and contest set id under the keys
        // "contest_pool_id" and "contest_set_id".
        owner.owner.startActivity(new Intent(owner.owner, ActivityActualRewardBreakUpPage.class)
                                    .putExtra("contest_pool_id", contest.getcONTESTPOOLID())
                                    .putExtra("contest_set_id",contest.getCONTESTSETID()));

    }
}
