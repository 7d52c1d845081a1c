/*
 * Retry hook for BidAndEarnResponseHandler: on onResult it reloads bid-and-earn data through the
 * activity, using the key and type stored on the handler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class BidEarnRetryListener implements AppController.ResultListener {
    BidEarnRetryListener(BidAndEarnResponseHandler bidAndEarnResponseHandler) {
        this.owner = bidAndEarnResponseHandler;
    }

    final BidAndEarnResponseHandler owner;

    @Override
    public void onResult() {
        owner.activity.loadBidAndEarnKey(owner.key, owner.type);
    }
}
