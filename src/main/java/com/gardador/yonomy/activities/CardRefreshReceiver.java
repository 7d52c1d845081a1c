package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the card details when the learning cards are refreshed (broadcastRefreshLearningCards).
 */
class CardRefreshReceiver extends BroadcastReceiver {
    final ActivityCardDetails details;

    CardRefreshReceiver(ActivityCardDetails details) {
        this.details = details;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        details.loadCardDetails();
    }
}
