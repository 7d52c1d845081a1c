/*
 * Handles the server reply to a challenge accept or reject request. On success the raw response
 * goes to handleStatusResponse. On the unauthorized code the loader is hidden, the security hash
 * is validated and a RefreshVirtualCallback wrapping this callback is registered. Any other
 * failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ChallengeNotificationResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityAcceptRejectChallengeNotification activity;

    ChallengeNotificationResponseCallback(ActivityAcceptRejectChallengeNotification activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {

        if (isSuccess) {
            activity.handleStatusResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new RefreshVirtualCallback(this));
        } else {
            activity.showGenericError();
        }
    }
}
