/*
 * Result listener that, once the app controller reports back, claims the deal through the owner's
 * claim object with the owner's contest pool id and shipment id.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class DeferredActionCallback implements AppController.ResultListener {
    final ClaimResultCallback owner;

    DeferredActionCallback(ClaimResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.claim.claimDeal(owner.contestPoolId, owner.shipmentId);
    }
}
