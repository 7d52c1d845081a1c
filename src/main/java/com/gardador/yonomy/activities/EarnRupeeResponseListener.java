/*
 * Handles the transaction response for ActivityEarnRupeeHomePage. A success is logged and passed
 * raw to handleYupeeTransaction. The unauthorized code registers EarnRupeeRetryCallback, which
 * calls loadRegistrationData, and any other failure calls showErrorAndRefresh.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class EarnRupeeResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityEarnRupeeHomePage activity;

    EarnRupeeResponseListener(ActivityEarnRupeeHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean resultFlag, String response) {
        if (resultFlag) {
            MessageLogger.log("transaction resposne=", "===" + response);
            // The response string is passed unparsed; any exception thrown while the activity
            // handles it is printed and swallowed, so the callback returns normally.
            try {
                this.activity.handleYupeeTransaction(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new EarnRupeeRetryCallback(this));
        } else {
            this.activity.showErrorAndRefresh();
        }
    }
}
