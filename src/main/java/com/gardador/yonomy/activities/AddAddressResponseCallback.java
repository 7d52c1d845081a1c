/*
 * Handles the reply to the address submission request for ActivityAddAddressForShopping. On
 * success it hides the keyboard and loader, shows the update-address and cancel views, and passes
 * the parsed reply on. On an unauthorized failure it revalidates the security hash and registers
 * RetryCallback2, which calls submitAddress again. Any other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.Gson;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoAddAddressForVouchers;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class AddAddressResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityAddAddressForShopping shopping;

    AddAddressResponseCallback(ActivityAddAddressForShopping shopping) {
        this.shopping = shopping;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            AppUtils.hideKeyboard(shopping);
            shopping.appController.hideLoader();
            shopping.updateAddressLayout.setVisibility(View.VISIBLE);
            shopping.cancelImage.setVisibility(View.VISIBLE);
            // Gson parses the raw body here. An empty or null body yields a null object, and
            // handleAddressResponse receives that null.
            shopping.handleAddressResponse(new Gson().fromJson(response, PojoAddAddressForVouchers.class));
        } else {
            // On failure, response must be non-null, because equals is called on it.
            if (response.equals(ContestConstants.unauthorizedCode)) {
                shopping.appController.hideLoader();
                shopping.appController.validateSecurityHash();
                shopping.appController.setListener(new RetryCallback2(this));
            } else {
                shopping.showGenericError();
            }
        }
    }
}
