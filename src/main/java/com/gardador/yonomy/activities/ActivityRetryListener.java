/*
 * Retry hook for AddressLocationResponseHandler: when AppController calls onResult, the handler's
 * activity runs fetchLocations again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityRetryListener implements AppController.ResultListener{
    final AddressLocationResponseHandler owner;
    ActivityRetryListener(AddressLocationResponseHandler addressLocationResponseHandler) {
        this.owner = addressLocationResponseHandler;
    }


    @Override
    public void onResult() {
        owner.activity.fetchLocations();
    }
}
