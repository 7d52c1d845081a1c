/*
 * When the app controller reports a result, has the activity held by the self-profile response
 * listener fetch its location list.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadListCallback implements AppController.ResultListener {

    final SelfProfileResponseListener ownerHolder;

    ReloadListCallback(SelfProfileResponseListener ownerHolder) {
        this.ownerHolder = ownerHolder;
    }

    @Override
    public void onResult() {
        ownerHolder.activity.fetchLocationList();
    }
}
