/*
 * Handles the reply to a shipping-address list request for ActivityAddressForVouchersDelivery. A
 * successful reply is parsed with Gson and passed to handleAddressList. A failure whose text
 * equals the unauthorized code triggers a security hash check and registers a HomeCallback that
 * wraps this listener. Any other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoShippingAddressList;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class AddressListResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityAddressForVouchersDelivery activity;

    AddressListResponseListener(ActivityAddressForVouchersDelivery activityAddressForVouchersDelivery) {
        this.activity = activityAddressForVouchersDelivery;
    }

    @Override
    public void onResult(boolean success, String result) {
        if(success) {

            activity.appController.hideLoader();

            PojoShippingAddressList pojoShippingAddressList = new Gson().fromJson(result, PojoShippingAddressList.class);

            // Gson returns null for empty input, and then nothing is handed on.
            if(pojoShippingAddressList != null) {
                activity.handleAddressList(pojoShippingAddressList);
            }

        } else {
            if(result.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new HomeCallback(this));
            } else {
                activity.showGenericError();
            }
        }
    }
}
