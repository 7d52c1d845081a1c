/*
 * Retry hook for ConnectionResponseHandler: when AppController calls onResult, the handler's
 * activity runs fetchPendingRequests again to repeat the request.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class BidRetryListener implements AppController.ResultListener {
    final ConnectionResponseHandler owner;
    BidRetryListener(ConnectionResponseHandler connectionResponseHandler) {
        this.owner = connectionResponseHandler;
    }


    @Override
    public void onResult() {
       owner.activity.fetchPendingRequests();
    }
}
