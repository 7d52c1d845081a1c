/*
 * Broadcast receiver that restarts the leaderboard rewards slideshow on every broadcast delivered
 * to it, without reading the intent's action or extras.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {

    final LeaderboardRewardsFragment fragment;

    RefreshReceiver(LeaderboardRewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.startSlideshow();
    }
}
