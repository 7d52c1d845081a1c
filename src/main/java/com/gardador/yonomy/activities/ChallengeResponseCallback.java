/*
 * Handles the reply to a challenge generation request made from ActivityChallengeThroughProfile
 * for one topic. Success forwards the raw response together with the topic id. Failure clears
 * challengeInProgress, then revalidates the security hash and retries through OcRetryListener on
 * an unauthorized code, or shows a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoFriendChallengeCards;
import com.gardador.yonomy.utils.PostApiRequest;

class ChallengeResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityChallengeThroughProfile profile;
    final PojoFriendChallengeCards.TopicDatum datum;

    ChallengeResponseCallback(ActivityChallengeThroughProfile profile,
                                  PojoFriendChallengeCards.TopicDatum datum) {
        this.profile = profile;
        this.datum = datum;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            profile.handleGenerateChallengeResponse(response, datum.getTopicID());
        } else {
            // This is cleared before either failure branch, so the flag is reset whether or not a
            // retry follows. On success the flag is left for handleGenerateChallengeResponse to
            // handle.
            profile.challengeInProgress = false;
            if (response.equals(ContestConstants.unauthorizedCode)) {
                profile.appController.hideLoader();
                profile.appController.validateSecurityHash();
                profile.appController.setListener(new OcRetryListener(this));
            } else {
                profile.showGenericError();
            }
        }
    }
}
