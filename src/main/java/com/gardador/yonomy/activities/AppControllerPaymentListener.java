/*
 * Callback for the app controller: when it reports a result, it reaches the activity through the
 * held HomeWalletResponseListener and calls fetchRupeesAndYupees on it.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AppControllerPaymentListener implements AppController.ResultListener {
    final HomeWalletResponseListener holder;

    AppControllerPaymentListener(HomeWalletResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.activity.fetchRupeesAndYupees();
    }
}
