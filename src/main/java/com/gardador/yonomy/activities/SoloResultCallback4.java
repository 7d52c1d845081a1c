/*
 * Handles the reply to the solo game-mode result request. Success hands the body to
 * handleRegistrationResponse. An unauthorized code hides the loader and revalidates the security
 * hash with a reload listener. Any other failure calls showErrorAndLogout.
 */
package com.gardador.yonomy.activities;

import app.config.ErrorCodes;
import com.gardador.yonomy.utils.PostApiRequest;

class SoloResultCallback4 implements PostApiRequest.ResponseCallback {

    final ActivityGameModeSoloResult activity;

    SoloResultCallback4(ActivityGameModeSoloResult activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            // Exceptions from handling a successful body are printed and not rethrown.
            try {
                activity.handleRegistrationResponse(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (response.equals(ErrorCodes.unauthorizedCode)) {
                activity.app.hideLoader();
                activity.app.validateSecurityHash();
                activity.app.setListener(new ActivityDataReloadCallback(this));
            } else {
                activity.showErrorAndLogout();
            }
        }
    }
}
