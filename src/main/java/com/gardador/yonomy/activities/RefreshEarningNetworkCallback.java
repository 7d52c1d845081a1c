package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshEarningNetworkCallback implements AppController.ResultListener {
    final DealBreakUpResponseCallback owner;

    RefreshEarningNetworkCallback(DealBreakUpResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        // Runs refreshEarningNetwork again on the owning callback's deal when notified.
        owner.deal.refreshEarningNetwork();
    }
}
