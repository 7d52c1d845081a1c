/*
 * Retry hook: when the app controller reports a result, it reloads the owner activity's bids
 * through loadMyBids.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class CallbackForwarderQ implements AppController.ResultListener {
    final EarnHomeBidsResponseCallback owner;

    CallbackForwarderQ(EarnHomeBidsResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.loadMyBids();
    }
}
