/*
 * Click listener for one contest row in the live-contest list; it chooses a screen from the
 * activity's joining-button label and the contest's status flags. The checks run in order and the
 * first match wins. A transaction-history label opens the transaction history; after that, a
 * start-earning flag opens contest details, a resume-earning flag restarts the contest, and an
 * awaiting-results flag opens the leaderboard. A contest that matches none of these does nothing.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.utils.AppUtils;

import app.config.ContestConstants;

class ContestItemClickListener implements View.OnClickListener {

    final ContestLiveAdapter holder;
    final PojoMyActivePools.Contest contest;

    ContestItemClickListener(ContestLiveAdapter holder, PojoMyActivePools.Contest contest) {
        this.holder = holder;
        this.contest = contest;
    }

    @Override
    public void onClick(View v) {
        // The label test reads the shared activity button, not the contest, so while it matches,
        // every row opens the transaction history whatever its flags.
        if (this.holder.activity.joiningButtonText.getText().toString().equals(ContestConstants.ButtonLabel.VIEW_TRANSACTION_HISTORY.label)){
            this.holder.activity.startActivity(new Intent(this.holder.activity, ActivityTransactionHistory.class)
                    .putExtra("contest_pool_id", this.contest.getcONTESTPOOLID())
                    .putExtra("contest_name", this.contest.getCONTESTNAME())
            );
        } else if (this.contest.getSTARTEARNING() == 1) {
            // Logs a detailed analytics event tagged as coming from my contest before the details
            // screen opens.
            AppUtils.logDetailedEvent(this.holder.activity, "Contest Detail page viewed", this.contest.getCONTESTNAME(), this.holder.activity.cardName,
                    this.holder.activity.templateName, this.contest.getCOST(), "my contest", "", "", "");
            this.holder.activity.startActivity(new Intent(this.holder.activity, ActivityContestDetails.class)
                    .putExtra("contest_id", this.contest.getcONTESTPOOLID())
                    .putExtra("contest_pool_id", this.contest.getCONTESTID()));
        } else if (this.contest.getRESUMEEARNING() == 1) {
            this.holder.activity.startContest(this.contest);
        } else if (this.contest.getAWAITINGRESULTS() == 1) {
            AppUtils.logContestEvent(this.holder.activity, "view leaderboard", this.contest.getCONTESTNAME(),
                    this.holder.activity.cardName, this.holder.activity.templateName, this.contest.getCOST(), "MyContest");
            this.holder.activity.startActivity(new Intent(this.holder.activity, ActivityLeaderBoardDetail.class)
                    .putExtra("contest_pool_id", this.contest.getcONTESTPOOLID())
                    .putExtra("contest_name", this.contest.getCONTESTNAME()));
        }
    }
}
