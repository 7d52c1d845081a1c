/*
 * Routes the filtered-cards reply. A success body goes to loadFilteredCards, and other failures
 * show the error message. An unauthorized code hides the loader, revalidates the security hash and
 * registers ActivityStopCallback built around this callback.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Handles the filtered learning cards of the initial card selection; after a security-hash
 * revalidation it asks again.
 */
class LearnItCardResponseCallback implements PostApiRequest.ResponseCallback {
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
            activity.appController.setListener(new ActivityStopCallback(this));
        } else {
            activity.showErrorMessage();
        }
    }
}
