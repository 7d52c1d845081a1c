/*
 * Routes the result of the challenge-through-profile POST. On success the body goes to
 * handleFriendChallengeResponse. An unauthorized code hides the loader, revalidates the security
 * hash and registers a listener wrapping this callback. Any other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ErrorCodes;
import com.gardador.yonomy.utils.PostApiRequest;

class ChallengeProfileCallback implements PostApiRequest.ResponseCallback {

    final ActivityChallengeThroughProfile activity;

    ChallengeProfileCallback(ActivityChallengeThroughProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.handleFriendChallengeResponse(response);
        } else {
            if (response.equals(ErrorCodes.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ActivityRefreshCallback5(this));
            } else {
                activity.showGenericError();
            }
        }
    }
}
