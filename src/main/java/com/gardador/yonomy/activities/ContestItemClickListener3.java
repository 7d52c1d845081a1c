/*
 * Opens a detail screen for a past contest row: the leaderboard when the contest allows it,
 * otherwise its transaction history when that is allowed.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.utils.AppUtils;

class ContestItemClickListener3 implements View.OnClickListener {

    final PastContestAdapter outer;

    final PojoMyActivePools.Contest contest;

    ContestItemClickListener3(PastContestAdapter outer, PojoMyActivePools.Contest contest) {
        this.outer = outer;
        this.contest = contest;
    }

    @Override
    public void onClick(View v) {
        // The leaderboard flag wins, so a contest with both flags at 1 opens only the leaderboard,
        // and one with neither flag does nothing on tap. Only this path logs a contest event,
        // tagged MyContest, with the owner's card and template names.
        if (contest.getVIEWLEADERBOARD() == 1) {
            AppUtils.logContestEvent(outer.owner, "view leaderboard", contest.getCONTESTNAME(), outer.owner.cardName, outer.owner.templateName, contest.getCOST(), "MyContest");
            outer.owner.startActivity(new Intent(outer.owner, ActivityLeaderBoardDetail.class).putExtra("contest_pool_id", contest.getcONTESTPOOLID()).putExtra("contest_name",
                    contest.getCONTESTNAME()));
        } else if (contest.getVIEWTRANSACTIONHISTORY() == 1) {
            // Passes the pool id, the contest name, the result declaration date and the user
            // transaction id as extras.
            outer.owner.startActivity(new Intent(outer.owner, ActivityTransactionHistory.class).putExtra("contest_pool_id", contest.getcONTESTPOOLID()).putExtra("contest_name",
                    contest.getCONTESTNAME()).putExtra("manual_date", contest.getRESULTDECLAREON()).putExtra("user_tra_id", contest.getUserTransactionId()));
        }
    }
}
