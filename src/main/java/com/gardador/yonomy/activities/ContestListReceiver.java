package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Loads the pools of the chosen template again when "show_contest_list_page" is broadcast, on
 * the way back from a contest's details.
 */
class ContestListReceiver extends BroadcastReceiver {

    final ActivityMyContestUpcoming upcoming;

    ContestListReceiver(ActivityMyContestUpcoming upcoming) {
        this.upcoming = upcoming;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        upcoming.loadPools(upcoming.selectedTemplateId);
    }
}
