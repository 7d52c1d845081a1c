package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshEarningNetworkCallback implements AppController.ResultListener {
    final DealBreakUpResponseCallback owner;

    RefreshEarningNetworkCallback(DealBreakUpResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        // Loads the live reward break-up again on the owning callback's activity when notified.
        owner.activity.loadRewardBreakUp();
    }
}
