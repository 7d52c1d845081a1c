/*
 * Retry hook for AddAddressResponseCallback. When AppController reports its result, it calls
 * submitAddress on the shopping activity again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RetryCallback2 implements AppController.ResultListener {

    final AddAddressResponseCallback parent;

    RetryCallback2(AddAddressResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.shopping.submitAddress();
    }
}
