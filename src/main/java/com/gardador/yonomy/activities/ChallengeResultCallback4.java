/*
 * Passes a successful leaderboard reply to the challenge-result screen. On the unauthorized code
 * it hides the loader, starts hash validation and registers a RetryCallback built on this handler.
 * Any other failure calls showError.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Handles the card's leaderboard asked for from the challenge result.
 */
class ChallengeResultCallback4 implements PostApiRequest.ResponseCallback {
    final ActivityGameModeChallengeResult activity;

    ChallengeResultCallback4(ActivityGameModeChallengeResult activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.onLeaderboardResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.app.hideLoader();
            activity.app.validateSecurityHash();
            // The retry listener holds this handler so that it can reach the activity once
            // validation finishes.
            activity.app.setListener(new RetryCallback(this));
        } else {
            activity.showError();
        }
    }
}
