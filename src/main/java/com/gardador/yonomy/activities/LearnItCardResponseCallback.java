package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Handles the filtered learning cards of the initial card selection; after a security-hash
 * revalidation it asks again.
 */
class LearnItCardResponseCallback implements PostApiRequest.ResponseCallback, AppController.ResultListener {
    final ActivitySelectLearnItCard activity;

    LearnItCardResponseCallback(ActivitySelectLearnItCard activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.loadFilteredCards(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(this);
        } else {
            activity.showErrorMessage();
        }
    }

    @Override
    public void onResult() {
        activity.fetchFilteredCards();
    }
}
