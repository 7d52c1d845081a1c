/*
 * Callback for a POST request on the challenge notification screen. On success it hands the body
 * to handleStatusResponse, and on an unauthorized code it starts a security-hash check. Any other
 * failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ChallengeNotificationCallback2 implements PostApiRequest.ResponseCallback {
    final ActivityAcceptRejectChallengeNotification activity;

    ChallengeNotificationCallback2(ActivityAcceptRejectChallengeNotification activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.handleStatusResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            // The loader is hidden before validation starts. A new listener wrapping this callback
            // is then registered with the controller.
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ChallengeNotificationRefreshCallback(this));
        } else {
            activity.showGenericError();
        }
    }
}
