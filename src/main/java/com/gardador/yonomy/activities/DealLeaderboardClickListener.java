/*
 * Handles a click on a past deal row in a list adapter. Depending on the row's flags, it either
 * logs analytics events and opens the deal leaderboard, or opens the transaction history for that
 * contest pool.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealPastList;
import com.gardador.yonomy.utils.AppUtils;

class DealLeaderboardClickListener implements View.OnClickListener {
    final PastDealAdapter owner;
    final PojoMyDealPastList.Datum datum;

    DealLeaderboardClickListener(PastDealAdapter owner, PojoMyDealPastList.Datum datum) {
        this.owner = owner;
        this.datum = datum;
    }

    @Override
    public void onClick(View v) {
        // The leaderboard flag is checked first. A row with both flags at 1 opens only the
        // leaderboard, and a row with neither flag at 1 does nothing.
        if (datum.getVIEWLEADERBOARD() == 1) {
            AppUtils.logContestEvent(owner.activity, "view leaderboard",
                    datum.getCONTESTNAME(),
                    owner.activity.getIntent().getStringExtra("card_name"),
                    "", datum.getCOST(), "MyContest");
            AppUtils.logPromoClickEvent(owner.activity, "Deal Leaderboard clicked", "my contest");
            owner.activity.startActivity(new Intent(owner.activity,
                    ActivityLeaderBoardBidAndEarn.class)
                    .putExtra("contest_pool_id", datum.getCONTESTPOOLID()));
        } else if (datum.getVIEWTRANSACTIONHISTORY() == 1) {
            // The history screen receives the pool id, contest name, result declaration date and
            // user transaction id from the row.
            owner.activity.startActivity(new Intent(owner.activity,
                    ActivityTransactionHistory.class)
                    .putExtra("contest_pool_id", datum.getCONTESTPOOLID())
                    .putExtra("contest_name", datum.getCONTESTNAME())
                    .putExtra("manual_date", datum.getRESULTDECLAREON())
                    .putExtra("user_tra_id", datum.getUSERTRANSACTIONID()));
        }
    }
}
