/*
 * Each broadcast it receives makes the past-contests screen call fetchTemplates. Neither the
 * context nor the intent is read, so every broadcast that reaches it triggers the same reload.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Loads the past contests again when "refresh_past_contests" is broadcast (BroadcastHelper).
 */
class RefreshPastContestsReceiver extends BroadcastReceiver {

    final ActivityMyContestPast past;

    RefreshPastContestsReceiver(ActivityMyContestPast past) {
        this.past = past;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        past.fetchTemplates();
    }
}
