/*
 * Click handler for a past contest row in the contest pool adapter. When the leaderboard flag is
 * 1, it logs contest and promo events and opens the colour-match leaderboard for the pool. When
 * instead the transaction history flag is 1, it opens transaction history with the pool id,
 * contest name, result date and user transaction id. If neither flag is set, a click does nothing.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealPastList;
import com.gardador.yonomy.utils.AppUtils;

class PastContestClickListener implements View.OnClickListener {
    final ContestPoolAdapter parent;
    final PojoMyDealPastList.Datum datum;

    PastContestClickListener(ContestPoolAdapter parent, PojoMyDealPastList.Datum datum) {
        this.parent = parent;
        this.datum = datum;
    }

    @Override
    public void onClick(View view) {

        // If both flags are 1 the leaderboard opens, because the history check is an else-if.
        if (datum.getVIEWLEADERBOARD() == 1) {
            AppUtils.logContestEvent(parent.activityMyContestGeneric, "view leaderboard", datum.getCONTESTNAME(), parent.activityMyContestGeneric.getIntent().getStringExtra("card_name"), "", datum.getCOST(), "MyContest");
            AppUtils.logPromoClickEvent(parent.activityMyContestGeneric, "Play leaderboard clicked", "my contest");
            parent.activityMyContestGeneric.startActivity(new Intent(parent.activityMyContestGeneric, ActivityLeaderBoardDetailConfusedColor.class).putExtra("contest_pool_id", datum.getCONTESTPOOLID()).putExtra("contest_name", "Colour Match - Super Fun"));
        } else if (datum.getVIEWTRANSACTIONHISTORY() == 1) {
            parent.activityMyContestGeneric.startActivity(new Intent(parent.activityMyContestGeneric, ActivityTransactionHistory.class)
                    .putExtra("contest_pool_id", datum.getCONTESTPOOLID())
                    .putExtra("contest_name", datum.getCONTESTNAME())
                    .putExtra("manual_date", datum.getRESULTDECLAREON())
                    .putExtra("user_tra_id", datum.getUSERTRANSACTIONID()));
        }

    }
}
