/*
 * When the controller reports its result, fetches the deal module again on the activity held by
 * the owning BidCenterResponseCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class LuckyCharmFinishCallback implements AppController.ResultListener {
    final BidCenterResponseCallback owner;

    LuckyCharmFinishCallback(BidCenterResponseCallback bidCenterResponseCallback){
        owner = bidCenterResponseCallback;
    }

    @Override
    public void onResult() {
        owner.center.fetchDealModule();
    }
}
