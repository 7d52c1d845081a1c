/*
 * On a broadcast, locks the tab bar of RewardsTabsFragment so the user cannot switch tabs;
 * EnableTabsReceiver reverses this.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

class DisableTabsReceiver extends BroadcastReceiver {
    DisableTabsReceiver(RewardsTabsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The tab layout's first child is taken as the strip holding one view per tab, and the
        // cast fails if it is not a LinearLayout.
        LinearLayout tabStrip = (LinearLayout) fragment.tabLayout.getChildAt(0);
        tabStrip. setEnabled(false);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabItem = tabStrip.getChildAt(i);
            // Disabling the strip does not pass down to its children, so each tab view is also
            // made non-clickable.
            tabItem.setClickable(false);
        }

    }

    final RewardsTabsFragment fragment;
}
