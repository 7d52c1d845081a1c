/*
 * Click handler for one per-user deal result row. It logs the click, then opens the leaderboard
 * for the row's contest pool when the leaderboard flag is "1", or otherwise opens the transaction
 * history when that flag is 1.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;
import com.gardador.yonomy.utils.AppUtils;

class DealLeaderboardClickListener2 implements View.OnClickListener
{
    final ResultsAdapter holder;
    final PojoResultsPerUserDeal.Datum  model;

    DealLeaderboardClickListener2(ResultsAdapter holder, PojoResultsPerUserDeal.Datum model)
    {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick (View v)
    {
        AppUtils.logPromoClickEvent(holder.activity, "Deal Leaderboard clicked", "results");
        String contestPoolId = model.getCONTESTPOOLID();
        // The leaderboard flag is a string compared case-insensitively, and it is checked before
        // the history flag, which is an int; with neither set, the click only logs.
        if (model.getVIEWLEADERBOARD().equalsIgnoreCase("1"))
        {
            holder.activity.startActivity(new Intent(holder.activity, ActivityLeaderBoardBidAndEarn.class)
                    .putExtra("contest_pool_id", contestPoolId));
        }
        else if (model.getVIEWTRANSACTIONHISTORY() == 1)
        {
            holder.activity.startActivity(new Intent(holder.activity, ActivityTransactionHistory.class));
        }
    }
}
