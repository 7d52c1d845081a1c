/*
 * Callback for the feedback PUT request. On success it passes the body to handleResponse. An
 * unauthorized code hides the loader, starts a security-hash check and registers a listener
 * wrapping this callback. Other failures show a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PutApiRequest;

class FeedbackCallback implements PutApiRequest.ResponseCallback {
    final ActivityFeedback activity;

    FeedbackCallback(ActivityFeedback activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.handleResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new FeedbackRefreshCallback(this));
        } else {
            activity.showGenericError();
        }
    }
}
