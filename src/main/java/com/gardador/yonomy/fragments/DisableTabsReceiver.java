package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

class DisableTabsReceiver extends BroadcastReceiver {
    DisableTabsReceiver(RewardsTabsFragment fragment){
        f = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The mirror of EnableTabsReceiver. It disables the strip and makes every tab unclickable,
        // and it expects the first child to be a LinearLayout.
        LinearLayout vv = (LinearLayout) f.tabLayout.getChildAt(0);
        vv. setEnabled(false);
        for (int ii = 0; ii < vv.getChildCount(); ii++) {
            View tabItem = vv.getChildAt(ii);
            tabItem.setClickable(false);
        }

    }

    final RewardsTabsFragment f;
}
