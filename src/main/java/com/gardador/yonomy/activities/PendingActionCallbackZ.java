/*
 * On the app controller's result, deletes the address with the holder's address id from the
 * delivery address screen.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PendingActionCallbackZ implements AppController.ResultListener {

    final AddressListCallback holder;

    PendingActionCallbackZ(AddressListCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.addressForProductDelivery.deleteAddress(holder.addressId);
    }
}
