/*
 * Handles the reply to rejecting a challenge from the notification screen. The owner's loading
 * flag is cleared first, a success body goes to the owner's reject handler, and an unauthorized
 * reply triggers security-hash validation with a listener built from this callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ChallengeNotificationCallback3 implements PostApiRequest.ResponseCallback {
    final ActivityChallengeNotification owner;
    final String challengeKey;

    ChallengeNotificationCallback3(ActivityChallengeNotification owner, String challengeKey) {
        this.owner = owner;
        this.challengeKey = challengeKey;
    }

    @Override
    public void onResult(boolean isResultOk, String responseData) {
        // Cleared on every outcome, so the flag never stays set after a reply.
        owner.loading = false;
        if (isResultOk) {
            owner.handleRejectResponse(responseData);
        } else {
            if (responseData.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new ReloadTaskCallback(this));
            } else {
                owner.showGenericError();
            }
        }
    }
}
