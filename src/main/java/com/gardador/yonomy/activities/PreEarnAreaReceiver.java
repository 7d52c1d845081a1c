package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears "select_pre_and_earn_area" from ActivityYupeeSelectPrepAndEarnArea and loads the chosen
 * area's category cards on the earn home page.
 */
class PreEarnAreaReceiver extends BroadcastReceiver {
    final ActivityEarnYupeeHomePage activity;

    PreEarnAreaReceiver(ActivityEarnYupeeHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String areaId = intent.getStringExtra("area_id");
        activity.cardsCategoryHelper.setSelectedArea(areaId);
        activity.cardsCategoryHelper.onAreaSelected(areaId, intent.getStringExtra("cat_id"));
    }
}
