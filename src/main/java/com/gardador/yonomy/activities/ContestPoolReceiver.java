/*
 * Broadcast receiver that passes an intent carrying a contest_pool_id extra to the leaderboard
 * activity, which fetches that contest's data; other intents are ignored.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ContestPoolReceiver extends BroadcastReceiver {
    final ActivityLeaderBoardBidAndEarn leaderboard;

    ContestPoolReceiver(ActivityLeaderBoardBidAndEarn leaderboard) {
        this.leaderboard = leaderboard;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("contest_pool_id")) {
            leaderboard.fetchContestData(intent);
        }
    }
}
