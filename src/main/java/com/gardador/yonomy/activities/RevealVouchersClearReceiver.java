/*
 * Broadcast receiver that resets the voucher screen's chosen shipping address and id to empty
 * strings on any broadcast, without checking the intent's action.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RevealVouchersClearReceiver extends BroadcastReceiver {
    final ActivityRevealOnlineCodeVouchers vouchers;

    RevealVouchersClearReceiver(ActivityRevealOnlineCodeVouchers vouchers) {
        this.vouchers = vouchers;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        vouchers.shippingAddress = "";
        vouchers.shippingId = "";

    }
}
