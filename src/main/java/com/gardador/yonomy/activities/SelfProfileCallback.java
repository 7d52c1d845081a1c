/*
 * Handles the user search response on the self-profile screen, passing a successful raw response
 * to onSearchUserResponse. On failure, showGenericError is called straight away. An unauthorized
 * code then hides the loader, revalidates the security hash and registers a retry listener
 * wrapping this callback. For other codes, showGenericError is called once more.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class SelfProfileCallback implements PostApiRequest.ResponseCallback {

    final ActivitySelfProfile activitySelfProfile;

    SelfProfileCallback(ActivitySelfProfile activitySelfProfile) {
        this.activitySelfProfile = activitySelfProfile;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activitySelfProfile.onSearchUserResponse(response);
        } else {
            activitySelfProfile.showGenericError();
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activitySelfProfile.appController.hideLoader();
                activitySelfProfile.appController.validateSecurityHash();
                activitySelfProfile.appController.setListener(new SelfProfileRetryCallback(this));
            } else {
                activitySelfProfile.showGenericError();
            }
        }
    }
}
