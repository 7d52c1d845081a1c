/*
 * Result listener that makes the owning activity fetch the user's bids again whenever the app
 * controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityRefreshCallback4 implements AppController.ResultListener {

    final ActiveBidsResponseCallback owner;

    ActivityRefreshCallback4(ActiveBidsResponseCallback outerClass) {
        owner = outerClass;
    }

    @Override
    public void onResult() {
        owner.activity.fetchMyBids();
    }
}
