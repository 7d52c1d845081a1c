/*
 * Controller listener that retries claiming a deal on the list screen, reusing the pool id and
 * shipment id stored in the wrapped claim callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ShowControllerCallback implements AppController.ResultListener {
    private final ClaimDealCallback activity;

    ShowControllerCallback(ClaimDealCallback dealPastListCallback) {
        activity = dealPastListCallback;
    }

    public void onResult() {
        activity.list.claimDeal(activity.contestPoolId, activity.shipmentId);
    }
}
