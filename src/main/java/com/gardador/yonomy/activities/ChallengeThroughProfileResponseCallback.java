/*
 * Handles the response to a challenge invite sent from a profile screen. On every outcome the
 * profile's in-progress flag is cleared first. A success body goes to the profile's invite
 * handler, an unauthorized failure revalidates the security hash and registers a retry, and any
 * other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ChallengeThroughProfileResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityChallengeThroughProfile profile;
    final String topicId;
    final String challengeId;

    ChallengeThroughProfileResponseCallback(ActivityChallengeThroughProfile profile, String topicId, String challengeId) {
        this.profile = profile;
        this.topicId = topicId;
        this.challengeId = challengeId;
    }

    @Override
    public void onResult(boolean result, String message) {
        // This is cleared before any branch runs, including the unauthorized retry path and the
        // error paths.
        profile.challengeInProgress = false;

        if (result) {
            // Errors while handling the body are printed and reported to the user.
            try {
                profile.handleInviteChallengeResponse(message);
            } catch (Exception e) {
                e.printStackTrace();
                profile.showGenericError();
            }

        } else {
            if (message.equals(ContestConstants.unauthorizedCode)) {
                profile.appController.hideLoader();
                profile.appController.validateSecurityHash();
                // The retry callback reuses this callback's topic and challenge ids.
                profile.appController.setListener(new ChallengeThroughProfileRetryCallback(this));
            } else {
                profile.showGenericError();
            }
        }

    }
}
