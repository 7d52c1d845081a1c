/*
 * After the app controller reports a result, repeats the voucher redemption on the activity held
 * by the promo code response listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshCallback6 implements AppController.ResultListener {

    final PromoCodeResponseListener ownerHolder;

    RefreshCallback6(PromoCodeResponseListener ownerHolder) {
        this.ownerHolder = ownerHolder;
    }

    @Override
    public void onResult() {
        ownerHolder.activity.redeemVoucher();
    }
}
