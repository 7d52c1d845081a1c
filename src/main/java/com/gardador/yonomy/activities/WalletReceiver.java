package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the stored silver balance again when "refresh_silver_on_contest_purchase" is broadcast
 * after a contest was paid for.
 */
class WalletReceiver extends BroadcastReceiver {

    final ActivityContests contests;

    WalletReceiver(ActivityContests contests) {
        this.contests = contests;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        contests.silverText.setText(contests.preferences.getSilverYupees());
    }
}
