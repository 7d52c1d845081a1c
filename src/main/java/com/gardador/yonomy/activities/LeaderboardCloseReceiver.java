/*
 * Broadcast receiver that finishes the held ActivityLeaderboardRewardsDetails on any intent it
 * receives. Which actions reach it depends on how it is registered.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LeaderboardCloseReceiver extends BroadcastReceiver {
    final ActivityLeaderboardRewardsDetails activity;

    LeaderboardCloseReceiver(ActivityLeaderboardRewardsDetails activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
