/*
 * Handles a click on a deal results row. It logs a promo click event, then opens either the
 * bid-and-earn leaderboard for the deal's pool or the transaction history.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;
import com.gardador.yonomy.utils.AppUtils;

class DealLeaderboardClickListener3 implements View.OnClickListener {

    final DealResultsAdapter activity;
    final PojoResultsPerUserDeal.Datum datum;

    DealLeaderboardClickListener3(DealResultsAdapter activity, PojoResultsPerUserDeal.Datum datum) {
        this.activity = activity;
        this.datum = datum;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logPromoClickEvent(activity.page, "Deal Leaderboard clicked", "results");
        String contestPoolId = datum.getCONTESTPOOLID();
        // The leaderboard flag is a string compared with "1" and wins when both flags are set; the
        // history flag is an int. With neither set, only the log event happens.
        if (datum.getVIEWLEADERBOARD().equalsIgnoreCase("1")) {
            activity.page.startActivity(new Intent(activity.page, ActivityLeaderBoardBidAndEarn.class).
                    putExtra("contest_pool_id", contestPoolId));
        } else if (datum.getVIEWTRANSACTIONHISTORY() == 1) {
            activity.page.startActivity(new Intent(activity.page, ActivityTransactionHistory.class));
        }
    }
}
