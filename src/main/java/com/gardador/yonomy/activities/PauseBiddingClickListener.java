/*
 * Confirms pausing bidding on tap. It logs an event with the deal's card name, sends a local
 * refresh_contest_list_live broadcast for any registered listeners, then finishes the bid center.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.gardador.yonomy.utils.AppUtils;

class PauseBiddingClickListener implements View.OnClickListener {

    final ActivityBidCenter activity;

    PauseBiddingClickListener(ActivityBidCenter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A failure while reading the card name for the log is only printed, so the broadcast and
        // finish still happen.
        try {
            AppUtils.logDetailedEvent(activity, "Tick mark clicked for pause biddingd", "", activity.dealModule.getData().getCARD_NAME(), "", "", "", "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("refresh_contest_list_live"));
        activity.finish();
    }
}
