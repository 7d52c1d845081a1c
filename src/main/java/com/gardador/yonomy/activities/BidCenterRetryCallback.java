package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class BidCenterRetryCallback implements AppController.ResultListener {
    final BidCenterResponseCallback2 owner;

    BidCenterRetryCallback(BidCenterResponseCallback2 callback) {
        this.owner = callback;
    }

    @Override
    public void onResult() {
        // Resubmits the bid using the value and deal id held by the owning callback.
        owner.center.submitBid(owner.bidValue, owner.dealId);
    }
}
