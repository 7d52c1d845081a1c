/*
 * Closes the contest details screen whenever a broadcast reaches this receiver, logging a marker
 * first; the intent's action and extras are not read, so registration alone decides which
 * broadcasts trigger it.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardador.yonomy.utils.MessageLogger;

class ContestDetailsFinishReceiver extends BroadcastReceiver {
    final ActivityContestDetails details;

    ContestDetailsFinishReceiver(ActivityContestDetails activityContestDetails) {
        this.details = activityContestDetails;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MessageLogger.log("okhttp ", "==============show_contest_list_page================" + "showcontest details page");
        this.details.finish();
    }
}
