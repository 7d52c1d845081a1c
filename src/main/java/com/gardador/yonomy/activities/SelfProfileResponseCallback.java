/*
 * Handles the profile photo upload request for ActivitySelfProfile. Success passes the raw
 * response to onProfilePhotoResponse. An unauthorized failure revalidates the security hash and
 * registers ReloadFromSettingsCallback to upload again; any other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class SelfProfileResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivitySelfProfile profile;

    SelfProfileResponseCallback(ActivitySelfProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            profile.onProfilePhotoResponse(response);
        } else {
            // On failure, response must be non-null, because equals is called on it.
            if (response.equals(ContestConstants.unauthorizedCode)) {
                profile.appController.hideLoader();
                profile.appController.validateSecurityHash();
                profile.appController.setListener(new ReloadFromSettingsCallback(this));
            } else {
                profile.showGenericError();
            }
        }
    }
}
