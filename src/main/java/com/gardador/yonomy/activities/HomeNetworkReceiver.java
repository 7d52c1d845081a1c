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
        // With no connection, the loader is hidden and throw null raises a NullPointerException.
        // The same happens when showing the showcase fails.
        if (!page.session.isConnected()) {
            page.kdFragment.hideLoader();
            throw null;
        }
        try {
            page.showShowcase();
        } catch (Exception e) {
            e.printStackTrace();
            page.kdFragment.hideLoader();
            throw null;
        }
    }
}
