/*
 * Routes the connection screen's sent-requests response. Success hides the loader and passes the
 * body to the activity. An unauthorized reply revalidates the security hash and registers a
 * refresh listener that wraps this callback, and other failures show a generic message.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ConnectionResponseCallback2 implements PostApiRequest.ResponseCallback {
    final ActivityConnection connection;

    ConnectionResponseCallback2(ActivityConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onResult(boolean result, String message) {

            if (result) {
                connection.appController.hideLoader();

                connection.onSentRequestsResponse(message);
            } else {

                if (message.equals(ContestConstants.unauthorizedCode)) {
                    connection.appController.hideLoader();
                    connection.appController.validateSecurityHash();
                    connection.appController.setListener(new RefreshCallback4(this));
                } else {
                    connection.showSomethingWrongMessage();
                }
            }

    }
}
