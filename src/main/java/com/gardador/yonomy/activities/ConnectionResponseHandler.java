/*
 * Routes the reply to the pending-connections request: a success passes the raw response to
 * onAllPendingConnectionsResponse, an unauthorized failure hides the loader, revalidates the
 * security hash and registers a listener wrapping this handler, and other failures show the
 * something-wrong message.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class ConnectionResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityConnection activity;

    ConnectionResponseHandler(ActivityConnection activityConnection) {
        activity = activityConnection;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.onAllPendingConnectionsResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new BidRetryListener(this));
            return;
        } else {
            activity.showSomethingWrongMessage();
        }
    }
}
