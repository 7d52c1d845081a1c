/*
 * When the app controller reports a result, re-runs the contest claim on the activity held by the
 * Paytm transaction response handler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PaymentRefreshCallback implements AppController.ResultListener {
    final PaytmTransactionResponseHandler owner;

    PaymentRefreshCallback(PaytmTransactionResponseHandler handler) {
        owner=handler;
    }

    @Override
    public void onResult() {
        owner.activity.claimContest();
    }
}
