package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Loads the live contests again when the contest summary sends "show_my_contest" before it closes.
 */
class ShowContestReceiver extends BroadcastReceiver {

    final ActivityMyContestLive live;

    ShowContestReceiver(ActivityMyContestLive live) {
        this.live = live;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        live.loadActiveTemplates();
    }
}
