/*
 * Broadcast receiver that finishes the voucher-delivery address activity on any broadcast it
 * receives, without reading the intent's action or extras.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {

    final ActivityAddressForVouchersDelivery activity;

    FinishReceiver(ActivityAddressForVouchersDelivery activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        activity.finish();
    }
}
