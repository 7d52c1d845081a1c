/*
 * Receiver that copies the selected_tab extra of the my-contest broadcast into the fragment's
 * selectedTab field and logs it.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardador.yonomy.utils.MessageLogger;

class SelectedTabReceiver extends BroadcastReceiver {

    final MyContestUpcomingFragment fragment;

    SelectedTabReceiver(MyContestUpcomingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception is swallowed and leaves selectedTab unchanged. A missing extra yields 0.
        try {
            // Broadcasts with any other action are ignored.
            if (intent.getAction() != null && intent.getAction().equals("bundle_cash_yonomy_mycontest_data")) {
                fragment.selectedTab = intent.getIntExtra("selected_tab", 0);

                MessageLogger.log("okhttp", "fetchUpcomingData::"+fragment.selectedTab);

            }
        } catch (Exception e) {
        }


    }
}
