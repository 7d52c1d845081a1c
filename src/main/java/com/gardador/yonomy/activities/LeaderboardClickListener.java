/*
 * Click handler on a deal result row. It logs a promo click, then opens the leaderboard when the
 * row allows it, or otherwise the transaction history.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;
import com.gardador.yonomy.utils.AppUtils;

class LeaderboardClickListener implements View.OnClickListener{

    final DealResultsAdapter2 adapter;
    final PojoResultsPerUserDeal.Datum datum;

    LeaderboardClickListener(DealResultsAdapter2 adapter, PojoResultsPerUserDeal.Datum datum){
        this.adapter = adapter;
        this.datum = datum;
    }

    @Override
    public void onClick(View view) {

        AppUtils.logPromoClickEvent(adapter.page, "Deal Leaderboard clicked", "results");

        String contestPoolId = datum.getCONTESTPOOLID();
        // "1" is matched ignoring case. VIEWLEADERBOARD must be non-null or this throws. Any other
        // value falls through to the transaction-history check.
        if (datum.getVIEWLEADERBOARD().equalsIgnoreCase("1")) {

            adapter.page.startActivity(new Intent(adapter.page, ActivityLeaderBoardBidAndEarn.class)
                    .putExtra("contest_pool_id", contestPoolId));
        } else {
            // When neither flag is set, the click has no effect beyond the logged event.
            if (datum.getVIEWTRANSACTIONHISTORY() ==1){


                // Show transaction list page
                adapter.page.startActivity(new Intent(adapter.page, ActivityTransactionHistory.class));

            }
        }
    }
}
