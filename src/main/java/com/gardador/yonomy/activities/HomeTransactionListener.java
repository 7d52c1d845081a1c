/*
 * Handles the yupee transaction details reply for the home page. Success logs the body and
 * forwards it to the page. An unauthorized code hides the loader, validates the security hash and
 * registers a retry callback. Any other failure shows an error message.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

class HomeTransactionListener implements PostApiRequest.ResponseCallback {
    final ActivityHomePage page;

    HomeTransactionListener(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onResult(boolean status, String result) {
        if (status) {
            MessageLogger.log("transaction resposne=", "===" + result);
            page.handleYupeeTransactionDetailsResponse(result);
        } else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                page.appController.hideLoader();
                page.appController.validateSecurityHash();
                page.appController.setListener(
                        new ReloadAfterErrorCallback(this));
            } else {
                page.showErrorMessage();
            }
        }
    }
}
