package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Handles the posted query's reply: the body goes to handleQueryResponse; unauthorized
 * re-validates the hash and posts again; anything else shows the error.
 */
class PostQueryResultCallback implements PostApiRequest.ResponseCallback {
    final ActivityPostQuery activity;

    PostQueryResultCallback(ActivityPostQuery activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.handleQueryResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new SessionRetryCallback(this));
        } else {
            activity.showError();
        }
    }
}
