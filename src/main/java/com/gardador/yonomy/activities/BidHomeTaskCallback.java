/*
 * Re-shows the contests when the app controller reports a result, using the area and tab stored on
 * the owning callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class BidHomeTaskCallback implements AppController.ResultListener {
    final BidAndEarnHomeContestsCallback owner;

    BidHomeTaskCallback(BidAndEarnHomeContestsCallback owner){
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.showContests(owner.area, owner.tab);
    }
}
