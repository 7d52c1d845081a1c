/*
 * For broadcasts with the matching action, copies the "selected_tab" extra (0 when absent) into
 * the past-contests fragment's selectedTab. Any other action is ignored.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardador.yonomy.utils.MessageLogger;

class ContestDataReceiver extends BroadcastReceiver{
    private final PastContestsFragment fragment;

    ContestDataReceiver(PastContestsFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception in here is swallowed, which leaves selectedTab unchanged.
        try {
            if (intent.getAction() != null && intent.getAction().equals("bundle_cash_yonomy_mycontest_data")) {
                this.fragment.selectedTab = intent.getIntExtra("selected_tab", 0);
                MessageLogger.log("okhttp", "fetchPastData::" + this.fragment.selectedTab);
            }
        } catch (Exception e) {
        }
    }

    }
