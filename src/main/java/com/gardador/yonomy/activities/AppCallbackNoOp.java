package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Listener for the hash re-validation after an unauthorized earning-network reply: it does
 * nothing, so the page is not fetched again by itself.
 */
class AppCallbackNoOp implements AppController.ResultListener {
    final EarningNetworkCallback callback;

    AppCallbackNoOp(EarningNetworkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
    }
}
