/*
 * Routes the reply to a challenge generation request. Success goes to the activity's response
 * handler. An unauthorized code hides the loader, revalidates the security hash and registers a
 * retry listener built on this callback. Any other failure shows an error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ChallengeResultCallback6 implements PostApiRequest.ResponseCallback {

    final ActivityGameModeChallengeResult activity;

    ChallengeResultCallback6(ActivityGameModeChallengeResult activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {
            activity.onGenerateChallengeResponse(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.app.hideLoader();
                activity.app.validateSecurityHash();
                activity.app.setListener(new RetryActionListener(this));
            } else {
                activity.showError();
            }
        }
    }
}
