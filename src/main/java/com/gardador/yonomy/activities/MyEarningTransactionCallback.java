/*
 * Delivers the transaction reply to the earnings screen, logging the raw response first. On
 * failure, the unauthorized code hides the loader, starts the security hash check and registers a
 * listener built around this callback. Any other failure shows the screen's error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class MyEarningTransactionCallback implements PostApiRequest.ResponseCallback {

    final ActivityMyEarningBidAndEarn earn;

    MyEarningTransactionCallback(ActivityMyEarningBidAndEarn earn) {
        this.earn = earn;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {
            MessageLogger.log("transaction resposne=", "===" + response);
            earn.onYupeeTransactionResponse(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                earn.appController.hideLoader();
                earn.appController.validateSecurityHash();
                earn.appController.setListener(new ContestRefreshCallbackD(this));
            } else {
                earn.showError();
            }
        }
    }
}
