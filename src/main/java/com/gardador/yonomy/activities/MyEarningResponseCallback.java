/*
 * Handles the earnings screen's transaction history response. Success logs the raw body and passes
 * it to the activity. An unauthorized reply revalidates the security hash and sets a retry
 * listener that wraps this callback, and other failures show an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

class MyEarningResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityMyEarning earning;

    MyEarningResponseCallback(ActivityMyEarning earning) {
        this.earning = earning;
    }

    @Override
    public void onResult(boolean result, String message) {

        if (result) {
            MessageLogger.log("transaction resposne=", "===" + message);
            // The success path leaves the loader for the activity's handler to manage.
            earning.handleTransactionResponse(message);
        } else {
            if (message.equals(ContestConstants.unauthorizedCode)) {
                earning.appController.hideLoader();
                earning.appController.validateSecurityHash();
                earning.appController.setListener(new RetryFromProfileCallback(this));
            } else {
                earning.showError();
            }
        }

    }
}
