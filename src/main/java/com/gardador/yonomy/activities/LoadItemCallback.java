package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class LoadItemCallback implements AppController.ResultListener {

    final SoloResultResponseListener poolOwnerHolder;

    LoadItemCallback(SoloResultResponseListener poolOwnerHolder) {
        this.poolOwnerHolder = poolOwnerHolder;
    }

    @Override
    public void onResult() {
        // Repeats the solo result fetch with the pouch name the owning listener kept.
        poolOwnerHolder.activity.purchasePouch(poolOwnerHolder.pouchName);
    }
}
