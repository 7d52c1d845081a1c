/*
 * Handles the profile update response on the profile screen. Success hands the raw response to
 * handleLoginResponse and then fetches the logged-in settings, logging any exception from that
 * fetch. An unauthorized code revalidates the security hash and registers a retry listener
 * wrapping this callback, which keeps the yid and ypin it was built with. Other failures show the
 * error state.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ProfileUpdateCallback implements PostApiRequest.ResponseCallback {

    final String yid, ypin;
    final ActivityProfile activityProfile;

    ProfileUpdateCallback(ActivityProfile activityProfile, String yid, String ypin) {
        this.activityProfile = activityProfile;
        this.yid = yid;
        this.ypin = ypin;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activityProfile.handleLoginResponse(response);
            try {
                activityProfile.fetchLoggedInSettings();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activityProfile.appController.hideLoader();
                activityProfile.appController.validateSecurityHash();
                activityProfile.appController.setListener(new ProfileRetryCallback2(this));
            } else {
                activityProfile.showErrorState();
            }
        }
    }
}
