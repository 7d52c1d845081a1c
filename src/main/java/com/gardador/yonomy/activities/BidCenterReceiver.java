/*
 * Receives broadcasts for the bid center screen and asks that activity to fetch its deal module
 * again. The intent's contents are never read.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BidCenterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a null intent is skipped. Any other broadcast triggers a refetch.
        if(intent!=null){

            centerActivity.fetchDealModule();
        }
    }

    BidCenterReceiver(ActivityBidCenter activity) {
        super();
        centerActivity = activity;
    }

    final ActivityBidCenter centerActivity;
}
