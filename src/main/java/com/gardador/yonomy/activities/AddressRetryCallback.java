/*
 * Retry hook registered on AppController after an unauthorized delete response; its onResult calls
 * deleteShippingAddress with the listener's stored request string.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AddressRetryCallback implements AppController.ResultListener {
    final ShippingAddressResponseListener listener;

    AddressRetryCallback(ShippingAddressResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult() {
        this.listener.activity.deleteShippingAddress(this.listener.request);
    }
}
