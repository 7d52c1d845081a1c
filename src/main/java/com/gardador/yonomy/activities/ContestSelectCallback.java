/*
 * Listener whose onResult claims the deal using the contest pool id and shipment address stored on
 * the owning AddressDeliveryCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestSelectCallback implements AppController.ResultListener {

    final AddressDeliveryCallback owner;

    ContestSelectCallback(AddressDeliveryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.claimDeal(owner.contestPoolId, owner.shipmentAddress);
    }
}
