/*
 * On a broadcast, unlocks the RewardsTabsFragment tab bar and reverses DisableTabsReceiver: the
 * strip is re-enabled and every tab view becomes clickable again.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

class EnableTabsReceiver extends BroadcastReceiver {
    EnableTabsReceiver(RewardsTabsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        LinearLayout tabStrip = (LinearLayout) fragment.tabLayout.getChildAt(0);
        tabStrip. setEnabled(true);
        // Each child of the strip is one tab. Clickability is restored on each child because
        // enabling the parent does not reach them.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabItem = tabStrip.getChildAt(i);
            tabItem.setClickable(true);
        }

    }

    final RewardsTabsFragment fragment;
}
