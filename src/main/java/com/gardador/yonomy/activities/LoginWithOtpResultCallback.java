/*
 * Serves as both the reply handler and its own revalidation listener. On an unauthorized reply it
 * registers itself with the app controller, and the no-argument onResult then repeats
 * checkSocialAccount. A success hands the body to handleSocialResponse and then fetches the
 * logged-in settings.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Reply handler for the social account check of ActivityLoginWithOtp.
 */
class LoginWithOtpResultCallback implements PostApiRequest.ResponseCallback, AppController.ResultListener {
    final ActivityLoginWithOtp activity;

    LoginWithOtpResultCallback(ActivityLoginWithOtp activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.handleSocialResponse(response);
            // Errors from the settings fetch are printed and swallowed, so the response already
            // handled above stands.
            try {
                activity.fetchLoggedInSettings();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(this);
        } else {
            // Inputs are re-enabled only on the generic failure path. The unauthorized path leaves
            // them as they are while the check repeats.
            activity.setInputsEnabled(true);
            activity.showError();
        }
    }

    /**
     * After the security hash is validated, checks the social account again.
     */
    @Override
    public void onResult() {
        activity.checkSocialAccount();
    }
}
