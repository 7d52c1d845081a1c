/*
 * Broadcast receiver that closes the voucher reveal screen on any broadcast it receives; which
 * broadcasts reach it depends on how it is registered.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VoucherFinishReceiver extends BroadcastReceiver {
        final ActivityRevealOnlineCodeVouchers vouchers;

        VoucherFinishReceiver(ActivityRevealOnlineCodeVouchers vouchers) {
            this.vouchers = vouchers;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            vouchers.finish();
        }
    }
