/*
 * Handles the reply that generates a voucher-delivery transaction; a parsed reply is passed to
 * handleTransactionResponse whatever its flag. An unauthorized failure revalidates the security
 * hash and sets a NextCallback listener; any other failure shows the generic error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoGenerateTransaction;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class VoucherDeliveryResultCallback implements PostApiRequest.ResponseCallback {

    final ActivityAddressForVouchersDelivery activity;
    final String voucherCode;

    VoucherDeliveryResultCallback(ActivityAddressForVouchersDelivery activity, String voucherCode) {
        this.activity = activity;
        this.voucherCode = voucherCode;
    }

    @Override
    public void onResult(boolean isSuccess, String results) {
        if (isSuccess) {
            this.activity.appController.hideLoader();
            PojoGenerateTransaction pojoGenerateTransaction = new Gson().fromJson(results, PojoGenerateTransaction.class);
            // A null parse result is dropped without notice once the loader is hidden, and no
            // error is shown.
            if (pojoGenerateTransaction != null) {
                this.activity.handleTransactionResponse(pojoGenerateTransaction);
            }
        } else {
            if (results.equals(ContestConstants.unauthorizedCode)) {
                this.activity.appController.hideLoader();
                this.activity.appController.validateSecurityHash();
                this.activity.appController.setListener(new NextCallback(this));
            } else {
                this.activity.showGenericError();
            }
        }
    }
}
