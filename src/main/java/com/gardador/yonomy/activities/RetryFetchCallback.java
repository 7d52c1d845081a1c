/*
 * Result listener that, when onResult fires, fetches active connections again for the page index
 * held by the owning response callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RetryFetchCallback implements AppController.ResultListener {
    final ConnectionActiveResponseCallback owner;

    RetryFetchCallback(ConnectionActiveResponseCallback connectionActiveResponseCallback) {
        this.owner = connectionActiveResponseCallback;
    }

    @Override
    public void onResult() {
        owner.activity.fetchActiveConnections(owner.pageIndex);
    }
}
