package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for "show_y_rewards": takes the same path as a tap on the Y rewards tab.
 */
class HomeLoginReceiver extends BroadcastReceiver {
    final ActivityHomePage page;

    HomeLoginReceiver(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        page.ykartTab.performClick();
    }
}
