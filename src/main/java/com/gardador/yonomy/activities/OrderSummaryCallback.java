/*
 * Handles the transaction generation reply on the order summary screen. Success hides the loader
 * and passes the parsed transaction to the screen. Unauthorized failures revalidate the security
 * hash and register a listener built on this callback. Other failures show a generic error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoGenerateTransaction;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class OrderSummaryCallback implements PostApiRequest.ResponseCallback {

    final ActivityOrderSummry summary;

    OrderSummaryCallback(ActivityOrderSummry summary) {
        this.summary = summary;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {
            summary.appController.hideLoader();
            PojoGenerateTransaction transaction = new Gson().fromJson(response, PojoGenerateTransaction.class);
            // No result flag is checked here, so any non-null parse reaches the screen.
            if (transaction != null) {
                summary.handleTransactionResult(transaction);
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                summary.appController.hideLoader();
                summary.appController.validateSecurityHash();
                summary.appController.setListener(new YActionListener(this));
            } else {
                summary.showGenericError();
            }
        }
    }
}
