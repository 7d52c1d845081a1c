/*
 * Handles the reply to a delete request made for ActivityAddressForProductDelivery. On success it
 * hides the loader and passes the parsed address list to showAddresses; on failure it either
 * starts a security hash check or shows a generic error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoShippingAddressList;
import com.gardador.yonomy.utils.DeleteApiRequest;

class AddressListCallback implements DeleteApiRequest.ResponseCallback {
    AddressListCallback(ActivityAddressForProductDelivery addressForProductDelivery, String addressId) {
        this.addressForProductDelivery = addressForProductDelivery;
        this.addressId = addressId;
    }
    final ActivityAddressForProductDelivery addressForProductDelivery;
    final String addressId;
    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            addressForProductDelivery.appController.hideLoader();
            PojoShippingAddressList pojo = new Gson().fromJson(response, PojoShippingAddressList.class);
            // If Gson parses the reply to null, nothing is shown, although the loader is already
            // hidden.
            if (pojo != null)
                addressForProductDelivery.showAddresses(pojo);
        }else{
            // For the unauthorized code the app revalidates the security hash and registers a
            // PendingActionCallbackZ that wraps this callback.
            if (response.equals(ContestConstants.unauthorizedCode)){
                addressForProductDelivery.appController.hideLoader();
                addressForProductDelivery.appController.validateSecurityHash();
                addressForProductDelivery.appController.setListener(new PendingActionCallbackZ(this));
            }else addressForProductDelivery.showSomethingWrongMessage();
        }
    }
}
