/*
 * When AppController reports a result, asks the activity of the wrapped
 * AddressListResponseListener to fetch shipping addresses.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class HomeCallback implements AppController.ResultListener {
    final AddressListResponseListener host;

    HomeCallback(AddressListResponseListener host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        host.activity.fetchShippingAddresses();
    }
}
