/*
 * Controller listener set after an unauthorized my-bids reply; when it fires, it reloads the bids
 * through the activity of the callback it holds.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class DealPastReloadCallback implements AppController.ResultListener {

    final MyBidsResultCallback bidsCallback;

    DealPastReloadCallback(MyBidsResultCallback bidsCallback) {
        this.bidsCallback = bidsCallback;
    }

    @Override
    public void onResult() {
        this.bidsCallback.activity.loadMyBids();
    }
}
