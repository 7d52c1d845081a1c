/*
 * Opens the reward break-up page for one contest row of ContestLiveAdapter, after logging a
 * detailed analytics event through AppUtils.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.utils.AppUtils;

class ContestSplitClickListener implements View.OnClickListener {
    final ContestLiveAdapter holder;
    final PojoMyActivePools.Contest contest;

    ContestSplitClickListener(ContestLiveAdapter holder, PojoMyActivePools.Contest contest) {
        this.holder = holder;
        this.contest = contest;
    }

    @Override
    public void onClick(View v) {
        // The event carries the contest name, the activity's card name, the cost and the winning
        // pool, tagged with the fixed myContest and PEP values; empty strings fill the other
        // slots.
        AppUtils.logDetailedEvent(this.holder.activity, "Earning pool split viewed",
                this.contest.getCONTESTNAME(), this.holder.activity.cardName, "", this.contest.getCOST(),
                "myContest", this.contest.getWINNINGPOOL(), "PEP", "");
        // The page receives the contest pool id under the contest_id key, together with the
        // contest set id.
        this.holder.activity.startActivity(
                new Intent(this.holder.activity, ActivityRewardBreakUpPage.class)
                        .putExtra("contest_id", this.contest.getcONTESTPOOLID())
                        .putExtra("contest_set_id", this.contest.getCONTESTSETID()));
    }
}
