/*
 * Receiver that stores the selected tab index on LiveContestFragment. It acts only on intents with
 * the action "bundle_cash_yonomy_mycontest_data", and it only stores and logs the index.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardador.yonomy.utils.MessageLogger;

class LiveDataReceiver extends BroadcastReceiver {

    final LiveContestFragment fragment;

    LiveDataReceiver(LiveContestFragment fragment) {

        this.fragment = fragment;
    }
    @Override

    public void onReceive(Context context, Intent intent) {

        try {

            if (intent.getAction() != null && intent.getAction().equals("bundle_cash_yonomy_mycontest_data")) {
                // When the intent has no selected_tab extra, the index is set to 0.
                fragment.selectedIndex = intent.getIntExtra("selected_tab", 0);
                MessageLogger.log("okhttp", "fetchLiveData::" + fragment.selectedIndex);

            }

        } catch (Exception e) {
        }

    }
}
