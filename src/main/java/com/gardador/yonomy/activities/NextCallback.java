/*
 * Retry listener for the voucher delivery flow; it calls redeemReward again with the voucher code
 * kept on its VoucherDeliveryResultCallback holder.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController.ResultListener;

class NextCallback implements ResultListener {
    final VoucherDeliveryResultCallback holder;

    NextCallback(VoucherDeliveryResultCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        this.holder.activity.redeemReward(this.holder.voucherCode);
    }
}
