/*
 * Handles the reply with contest transaction details. A successful body is logged and handed to
 * the activity for parsing. An unauthorized reply hides the loader and starts a security hash
 * check with a listener wrapping this callback, and any other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

class TransactionResponseCallback2 implements PostApiRequest.ResponseCallback {

    final ActivityContestTransaction transaction;

    TransactionResponseCallback2(ActivityContestTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            MessageLogger.log("transaction resposne=", "===" + response);
            transaction.parseTransactionDetails(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                transaction.app.hideLoader();
                transaction.app.validateSecurityHash();
                transaction.app.setListener(new ResumeCallback2(this));
            } else {
                transaction.showGenericError();
            }
        }
    }
}
