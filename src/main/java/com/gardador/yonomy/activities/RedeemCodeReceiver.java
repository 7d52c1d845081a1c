/*
 * Broadcast receiver that shows a redeem code on ActivityRevealOnlineCodeVouchers. It reads the
 * code from the extra named by bundle_redeem_code, hides the reveal-code view and shows the coupon
 * text set to that code.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;

class RedeemCodeReceiver extends BroadcastReceiver {

    final ActivityRevealOnlineCodeVouchers vouchers;

    RedeemCodeReceiver(ActivityRevealOnlineCodeVouchers vouchers) {
        this.vouchers = vouchers;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String redeemCode = intent.getStringExtra(vouchers.getResources().getString(R.string.bundle_redeem_code));
        vouchers.tvRevealCode.setVisibility(View.GONE);
        // A missing extra gives null, which leaves the coupon text empty while it is still made
        // visible.
        vouchers.tvCouponCode.setText(redeemCode);
        vouchers.tvCouponCode.setVisibility(View.VISIBLE);
    }
}
