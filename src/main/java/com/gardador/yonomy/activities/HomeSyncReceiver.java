package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for "show_home_fragment", which screens send before they finish back to the home
 * page: shows the home fragment.
 */
class HomeSyncReceiver extends BroadcastReceiver {
    final ActivityHomePage page;

    HomeSyncReceiver(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        page.openHomeFragment();
    }
}
