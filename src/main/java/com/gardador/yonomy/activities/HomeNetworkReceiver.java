package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reacts to connectivity broadcasts on the home page.
 */
class HomeNetworkReceiver extends BroadcastReceiver {

    final ActivityHomePage page;

    HomeNetworkReceiver(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no connection, the loader is hidden and the broadcast is ignored.
        // The same happens when showing the showcase fails.
        if (!com.gardador.yonomy.utils.NetworkUtils.isNetworkAvailable(page)) {
            page.learnFragment.hideLoader();
            return;
        }
        try {
            page.showShowcase();
        } catch (Exception e) {
            e.printStackTrace();
            page.learnFragment.hideLoader();
        }
    }
}
