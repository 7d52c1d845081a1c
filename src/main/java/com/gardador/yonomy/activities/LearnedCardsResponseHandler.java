/*
 * Handles the learned-cards POST. Success logs the raw body, hides the loader and hands the body
 * to parseTransactions. The unauthorized code revalidates the security hash and registers
 * TransactionRetryCallback; other failures show an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

class LearnedCardsResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityYupeeLearnedOnLearningCards activity;

    LearnedCardsResponseHandler(ActivityYupeeLearnedOnLearningCards activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            MessageLogger.log("response===", "===" + response);
            activity.appController.hideLoader();
            activity.parseTransactions(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new TransactionRetryCallback(this));
            } else {
                activity.showError();
            }
        }
    }
}
