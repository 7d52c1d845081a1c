/*
 * Handles the reply to setting a voucher delivery address. A successful body is parsed into
 * shipping details and passed to handleSetDefaultResponse, or a generic error is shown when
 * parsing yields null. An unauthorized code revalidates the security hash with LoadCallback as
 * listener, and any other failure shows the generic error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoSetShippingDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class VoucherAddressCallback implements PostApiRequest.ResponseCallback {
    final ActivityAddressForVouchersDelivery activity;
    final String shippingId;

    VoucherAddressCallback(ActivityAddressForVouchersDelivery activityAddressForVouchersDelivery, String shippingId) {
        this.activity = activityAddressForVouchersDelivery;
        this.shippingId = shippingId;
    }

    @Override
    public void onResult(boolean success, String address_response) {
        if (success) {
            this.activity.appController.hideLoader();
            // Gson returns null for an empty body, which leads to the generic error below instead
            // of a call to the handler.
            PojoSetShippingDetails address_response_obj = new Gson().fromJson(address_response, PojoSetShippingDetails.class);
            if (address_response_obj != null) {
                this.activity.handleSetDefaultResponse(address_response_obj);
            } else {
                this.activity.showGenericError();
            }
        } else if (address_response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new LoadCallback(this));
        } else {
            this.activity.showGenericError();
        }
    }
}
