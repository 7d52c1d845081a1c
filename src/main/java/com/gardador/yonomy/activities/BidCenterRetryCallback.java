package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class BidCenterRetryCallback implements AppController.ResultListener {
    final BidCenterResponseCallback2 owner;

    BidCenterRetryCallback(BidCenterResponseCallback2 callback) {
        this.owner = callback;
    }

    @Override
    public void onResult() {
        // Reports the invalid bid again using the value and deal id held by the owning callback.
        owner.center.reportInvalidBid(owner.bidValue, owner.dealId);
    }
}
