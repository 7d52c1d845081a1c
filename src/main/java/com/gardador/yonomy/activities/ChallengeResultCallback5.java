/*
 * Routes the challenge summary response. On success the activity parses it. On the unauthorized
 * code the loader is hidden, the security hash is revalidated and a retry listener wrapping this
 * callback is registered. Otherwise an error is shown.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ChallengeResultCallback5 implements PostApiRequest.ResponseCallback {
    final ActivityGameModeChallengeResult activity;

    ChallengeResultCallback5(ActivityGameModeChallengeResult activityGameModeChallengeResult) {
        activity = activityGameModeChallengeResult;
    }

    public void onResult(boolean requestSuccess, String response) {
        if (requestSuccess) {
            try {
                activity.onChallengeSummaryResponse(response);
            } catch (Exception e) {
                activity.app.hideLoader();
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.app.hideLoader();
            activity.app.validateSecurityHash();
            activity.app.setListener(new LearningCardRetryCallback(this));
        } else {
            activity.showError();
        }
    }
}
