package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Loads the live contests again when "refresh_contest_list" is broadcast from the contest summary.
 */
class RefreshContestReceiver extends BroadcastReceiver {

    final ActivityMyContestLive live;

    RefreshContestReceiver(ActivityMyContestLive live) {
        this.live = live;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        live.loadActiveTemplates();
    }
}
