/*
 * Listener that runs fetchDealDetails on the details object held by the owning DealDetailsCallback
 * once the app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshCallbackLf implements AppController.ResultListener {
    final DealDetailsCallback owner;

    RefreshCallbackLf(DealDetailsCallback dealDetailsCallback) {
        this.owner = dealDetailsCallback;
    }

    @Override
    public void onResult() {
        this.owner.details.fetchDealDetails();
    }
}
