/*
 * Handles the reply to a challenge notification request: a success passes the body to
 * handleQuizResponse, an unauthorized code revalidates the security hash and registers
 * AppRefreshCallback3 with the controller, and any other failure shows the generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class ChallengeNotificationResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityAcceptRejectChallengeNotification notification;

    ChallengeNotificationResponseListener(ActivityAcceptRejectChallengeNotification notification) {
        this.notification = notification;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            notification.handleQuizResponse(response);
        } else {
            // response must be non-null on failure, since equals is called on it.
            if (response.equals(ContestConstants.unauthorizedCode)) {
                notification.appController.hideLoader();
                notification.appController.validateSecurityHash();
                notification.appController.setListener(new AppRefreshCallback3(this));
                return;
            }

            notification.showGenericError();
        }
    }
}
