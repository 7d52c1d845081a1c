/*
 * Broadcast receiver that, on any intent, clears the shipping address chosen in the order summary:
 * the id and text are emptied, the address container is hidden and shipping is marked unavailable.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class OrderSummaryResetReceiver extends BroadcastReceiver {
    final ActivityOrderSummry summry;

    OrderSummaryResetReceiver(ActivityOrderSummry summry) {
        this.summry = summry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        summry.shippingId = "";
        summry.summaryAddress.setText("");
        summry.addressContainer.setVisibility(View.GONE);
        summry.shippingAvailable = false;
    }
}
