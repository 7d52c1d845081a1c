/*
 * Handles the reply to the feedback card rating POST. On success the body goes to onRatingPosted.
 * An unauthorized code hides the loader, revalidates the security hash and registers a reconnect
 * listener wrapping this callback. Other failures show an error.
 */
package com.gardador.yonomy.activities;

import app.config.ErrorCodes;
import com.gardador.yonomy.utils.PostApiRequest;

class FeedbackCardCallback implements PostApiRequest.ResponseCallback {

    final ActivityFeedbackCard activity;

    FeedbackCardCallback(ActivityFeedbackCard activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.onRatingPosted(response);
        } else {
            if (response.equals(ErrorCodes.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ActivityReconnectCallback(this));
            } else {
                activity.showError();
            }
        }
    }
}
