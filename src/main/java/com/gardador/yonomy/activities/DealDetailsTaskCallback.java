/*
 * Confirms the cash payment when the app controller reports a result, using the second id and
 * contest id held by the owning callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class DealDetailsTaskCallback implements AppController.ResultListener {
    final DealPaymentCallback owner;

    DealDetailsTaskCallback(DealPaymentCallback owner){
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.confirmCashPayment(owner.secondId, owner.contestId);
    }
}
