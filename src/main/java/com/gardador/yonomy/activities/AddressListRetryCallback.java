/*
 * Result listener given to AppController; when its result arrives, it reloads addresses through
 * the activity reachable from the wrapped address-list response listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AddressListRetryCallback implements AppController.ResultListener {
    private final AddressListResponseListener2 callback;

    AddressListRetryCallback(AddressListResponseListener2 callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        callback.activity.loadAddresses();
    }
}
