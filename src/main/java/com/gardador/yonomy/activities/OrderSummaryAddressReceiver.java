/*
 * Receives the chosen address by broadcast and updates the order summary. It reads the address and
 * shipping id extras under keys named in string resources, shows the address, reveals the address
 * container and marks shipping as available.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;

class OrderSummaryAddressReceiver extends BroadcastReceiver {
    final ActivityOrderSummry summry;

    OrderSummaryAddressReceiver(ActivityOrderSummry activityOrderSummry){
        summry = activityOrderSummry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String addr = intent.getStringExtra(summry.getResources().getString(R.string.bundle_default_address));
        // shippingId is always overwritten; when the extra is absent, getStringExtra returns null
        // and that null is stored.
        summry.shippingId = intent.getStringExtra(summry.getResources().getString(R.string.bundle_shipping_id));
        TextUtils.isEmpty(addr);
        summry.summaryAddress.setText(addr);
        summry.addressContainer.setVisibility(View.VISIBLE);
        summry.shippingAvailable = true;
    }
}
