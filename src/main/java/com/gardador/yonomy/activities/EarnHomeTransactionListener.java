/*
 * Handles the yupee transaction reply for the earn home page. A successful body is logged and
 * passed to the page's handler. An unauthorized code hides the loader, validates the security hash
 * and registers a retry callback built from this listener. Any other failure shows an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

class EarnHomeTransactionListener implements PostApiRequest.ResponseCallback {
    final ActivityEarnYupeeHomePage page;

    EarnHomeTransactionListener(ActivityEarnYupeeHomePage page) {
        this.page = page;
    }

    @Override
    public void onResult(boolean status, String result) {
        if (status) {
            MessageLogger.log("transaction resposne=", "===" + result);
            page.handleYupeeTransactionResponse(result);
        } else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                page.appController.hideLoader();
                page.appController.validateSecurityHash();
                page.appController.setListener(
                        new HomeRefreshCallback2(this));
            } else {
                page.showError();
            }
        }
    }
}
