/*
 * Broadcast receiver that finishes the area selection activity. If the saved back stack count is
 * above one, it also decrements the count and sends a local "clear_back_stack" broadcast; for
 * example, a count of 3 is stored as 2 and one broadcast is sent, while a count of 1 leaves both
 * untouched.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

class YupeeAreaCloseReceiver extends BroadcastReceiver {
    private final ActivityYupeeSelectPrepAndEarnArea activity;

    YupeeAreaCloseReceiver(ActivityYupeeSelectPrepAndEarnArea activityYupeeSelectPrepAndEarnArea) {
        activity = activityYupeeSelectPrepAndEarnArea;
    }

    public void onReceive(Context context, Intent intent) {
        activity.finish();
        if (activity.prefManager.getBackStackCount() > 1) {
            activity.prefManager.setBackStackCount(activity.prefManager.getBackStackCount() - 1);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("clear_back_stack"));
        }
    }
}
