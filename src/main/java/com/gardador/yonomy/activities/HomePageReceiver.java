/*
 * On any broadcast, simulates a tap on the home page's earn-rupees tab so that the tab's own click
 * handling runs; the intent's contents are not read.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomePageReceiver extends BroadcastReceiver {
    final ActivityHomePage page;

    HomePageReceiver(ActivityHomePage activityHomePage){
        page = activityHomePage;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        page.earnRupeesTab.performClick();
    }
}
