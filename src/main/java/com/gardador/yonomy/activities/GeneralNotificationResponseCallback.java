/*
 * Handles the ignore-or-connect response on the general notification screen. Success passes the
 * body to the activity. An unauthorized reply revalidates the security hash and registers a sync
 * listener that wraps this callback, and other failures show a request failure.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class GeneralNotificationResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityGeneralNotification notification;

    GeneralNotificationResponseCallback(ActivityGeneralNotification notification) {
        this.notification = notification;
    }

    @Override
    public void onResult(boolean result, String message) {

        if (result) {
            // Unlike the unauthorized path, the success path does not hide the loader here.
            notification.handleIgnoreConnectResponse(message);
        } else {
            if (message.equals(ContestConstants.unauthorizedCode)) {
                notification.appController.hideLoader();
                notification.appController.validateSecurityHash();
                notification.appController.setListener(new SyncCallback(this));
            } else {
                notification.showRequestFailure();
            }
        }
    }
}
