/*
 * Broadcast receiver that switches the home page to its connection tab whenever an intent is
 * delivered to it. It reads nothing from the intent.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for broadcastAccessConnection (a "connection_homepage" notification): shows the
 * connection tab.
 */
class HomePageRefreshReceiver extends BroadcastReceiver {
    final ActivityHomePage page;

    HomePageRefreshReceiver(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        page.showConnectionTab();
    }
}
