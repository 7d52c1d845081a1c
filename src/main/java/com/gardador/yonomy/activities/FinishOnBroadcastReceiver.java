/*
 * Finishes the product-delivery address screen whenever a broadcast it is registered for arrives.
 * The intent's action and extras are ignored, so any matching broadcast closes the screen.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishOnBroadcastReceiver extends BroadcastReceiver {

    final ActivityAddressForProductDelivery activityAddressForProductDelivery;

    FinishOnBroadcastReceiver(ActivityAddressForProductDelivery activity) {
        this.activityAddressForProductDelivery = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activityAddressForProductDelivery.finish();
    }
}
