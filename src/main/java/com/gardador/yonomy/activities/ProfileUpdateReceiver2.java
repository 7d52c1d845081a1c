/*
 * Broadcast receiver that refreshes the silver and gold coin counts shown on
 * ActivityRevealOnlineCodeVouchers from its userPrefs. The broadcast's intent is not read. Each
 * count is copied only when the stored value is non-empty, so an empty value leaves the old text
 * on screen.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class ProfileUpdateReceiver2 extends BroadcastReceiver {

    final ActivityRevealOnlineCodeVouchers vouchers;

    ProfileUpdateReceiver2(ActivityRevealOnlineCodeVouchers vouchers) {
        this.vouchers = vouchers;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TextUtils.isEmpty(vouchers.userPrefs.getSilverCoins())) {
            vouchers.tvSilverIcon.setText(vouchers.userPrefs.getSilverCoins());
        }
        if (!TextUtils.isEmpty(vouchers.userPrefs.getGoldCoins())) {
            vouchers.tvGoldIcon.setText(vouchers.userPrefs.getGoldCoins());
        }
    }
}
