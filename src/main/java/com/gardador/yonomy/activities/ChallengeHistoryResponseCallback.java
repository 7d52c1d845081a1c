/*
 * Passes a successful challenge-summary reply to the history screen. An unauthorized reply hides
 * the loader, starts security-hash validation and registers a retry listener. Any other failure
 * shows the screen's error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Handles the face-off history (challenge summary) reply.
 */
class ChallengeHistoryResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityChallengeHistory history;

    ChallengeHistoryResponseCallback(ActivityChallengeHistory history) {
        this.history = history;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            history.onSummaryLoaded(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            history.appController.hideLoader();
            history.appController.validateSecurityHash();
            history.appController.setListener(new ActivityRetryCallback2(this));
        } else {
            history.showError();
        }
    }
}
