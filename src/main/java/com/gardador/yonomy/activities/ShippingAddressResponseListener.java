/*
 * Handles a delete response for ActivityAddressForVouchersDelivery. A successful reply is parsed
 * into PojoShippingAddressList and passed to handleAddressList. The unauthorized code registers
 * AddressRetryCallback, and any other failure shows the generic error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoShippingAddressList;
import com.gardador.yonomy.utils.DeleteApiRequest;

import app.config.ContestConstants;

class ShippingAddressResponseListener implements DeleteApiRequest.ResponseCallback {
    /**
     * Request string kept so that AddressRetryCallback can call deleteShippingAddress with the
     * same payload.
     */
    final String request;
    final ActivityAddressForVouchersDelivery activity;

    ShippingAddressResponseListener(ActivityAddressForVouchersDelivery activity, String request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onResult(boolean resultFlag, String response) {
        if (resultFlag) {
            this.activity.appController.hideLoader();
            PojoShippingAddressList addresses = new Gson().fromJson(response, PojoShippingAddressList.class);
            // A null parse result ends here, with only the loader hidden and no message shown.
            if (addresses != null) {
                this.activity.handleAddressList(addresses);
                return;
            }
            return;
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new AddressRetryCallback(this));
            return;
        }
        this.activity.showGenericError();
    }
}
