/*
 * On AppController's result, sets the default shipping address on the wrapped voucher callback's
 * activity using the shipping id that callback holds.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class LoadCallback implements AppController.ResultListener {
    final VoucherAddressCallback owner;

    LoadCallback(VoucherAddressCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        this.owner.activity.setDefaultShippingAddress(this.owner.shippingId);
    }
}
