/*
 * Handles the server reply for bonus transaction details. A success hides the loader and passes
 * the body to onTransactionsLoaded. An unauthorized code calls validateSecurityHash and registers
 * an ActivityReloadCallback built from this callback. Any other failure calls showError.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ErrorCodes;

class BonusTransactionCallback implements PostApiRequest.ResponseCallback {

    final ActivityBonusTransactionDetails details;

    BonusTransactionCallback(ActivityBonusTransactionDetails details) {
        this.details = details;
    }

    @Override
    public void onResult(boolean isSuccess, String responseBody) {
        if (isSuccess) {
            MessageLogger.log("response  ===", "===" + responseBody);
            details.appController.hideLoader();
            // The loader is hidden before the body is handed on, so onTransactionsLoaded runs with
            // the loader already gone.
            details.onTransactionsLoaded(responseBody);
        } else if (responseBody.equals(ErrorCodes.unauthorizedCode)) {
            // Reached only on failure; the body was compared with equals just before, so a null
            // failure body would already have thrown.
            details.appController.hideLoader();
            details.appController.validateSecurityHash();
            details.appController.setListener(new ActivityReloadCallback(this));
        } else {
            details.showError();
        }
    }
}
