package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the stored silver balance again when "refresh_silver_on_contest_purchase" is broadcast
 * after a contest was paid for.
 */
class RefreshSilverReceiver extends BroadcastReceiver {

    final ActivityEarnRupeeHomePage page;

    RefreshSilverReceiver(ActivityEarnRupeeHomePage page) {
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        page.silverIconText.setText(page.preferences.getSilverBalance());
        page.silverIconCardsText.setText(page.preferences.getSilverBalance());
    }
}
