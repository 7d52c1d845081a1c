package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

class EnableTabsReceiver extends BroadcastReceiver {
    EnableTabsReceiver(RewardsTabsFragment fragment){
        f = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The tab layout's first child must be a LinearLayout of tab views. The strip and every
        // tab are made clickable again.
        LinearLayout vv = (LinearLayout) f.tabLayout.getChildAt(0);
        vv. setEnabled(true);
        for (int ii = 0; ii < vv.getChildCount(); ii++) {
            View tabItem = vv.getChildAt(ii);
            tabItem.setClickable(true);
        }

    }

    final RewardsTabsFragment f;
}
