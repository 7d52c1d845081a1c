/*
 * Handles the result of the pending-connections request for the connection screen. Success passes
 * the raw response to the activity. An unauthorized code hides the loader, revalidates the
 * security hash and registers a retry listener that wraps this callback. Any other failure shows
 * the generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ConnectionCallback implements PostApiRequest.ResponseCallback {

    final ActivityConnection activityConnection;

    ConnectionCallback(ActivityConnection activityConnection) {
        this.activityConnection = activityConnection;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activityConnection.onPendingConnectionsResponse(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activityConnection.appController.hideLoader();
                activityConnection.appController.validateSecurityHash();
                activityConnection.appController.setListener(new ConnectionRetryCallback2(this));
            } else {
                activityConnection.showSomethingWrongMessage();
            }
        }
    }
}
