/*
 * Handles a tap on an entry in the contest list: if the contest has an id, it logs a detail-view
 * event tagged as coming from the contest list and opens the contest details screen.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoContestsList;
import com.gardador.yonomy.utils.AppUtils;

class ContestItemClickListener4 implements View.OnClickListener {
    final ContestsAdapter parent;
    final PojoContestsList.Datum.CONTEST contest;

    ContestItemClickListener4(ContestsAdapter parent, PojoContestsList.Datum.CONTEST contest) {
        this.parent = parent;
        this.contest = contest;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(contest.getCONTESTID())) {
            AppUtils.logDetailedEvent(parent.contests, "Contest Detail page viewed" ,contest.getCONTESTNAME(),parent.contests.cardName, parent.contests.cardId, contest.getCOST(),"Contest list","","","");
            // The details screen gets the join-contest pool id under the "contest_id" key.
            parent.contests.startActivity(new Intent(parent.contests, ActivityContestDetails.class).putExtra("contest_id", contest.getJOINCONTESTPOOLID()));
        }
    }
}
