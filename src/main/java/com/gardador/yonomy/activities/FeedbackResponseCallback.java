package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class FeedbackResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityFeedbackCard card;

    FeedbackResponseCallback(ActivityFeedbackCard card) {
        this.card = card;
    }

    /**
     * Success passes the raw response to onQuestionsReceived. On failure, response must be non-null:
     * unauthorized revalidates and retries, anything else shows an error.
     */
    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            card.onQuestionsReceived(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                card.appController.hideLoader();
                card.appController.validateSecurityHash();
                card.appController.setListener(new RetryListener2(this));
            } else {
                card.showError();
            }
        }
    }
}
