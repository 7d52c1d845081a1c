/*
 * When the app controller reports a result, has the activity held by the deal active list response
 * listener load its active pools.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class UpdateCallback2 implements AppController.ResultListener {

    final DealActiveListResponseListener ownerHolder;

    UpdateCallback2(DealActiveListResponseListener ownerHolder) {
        this.ownerHolder = ownerHolder;
    }

    @Override
    public void onResult() {
        ownerHolder.activity.loadActivePools();
    }
}
