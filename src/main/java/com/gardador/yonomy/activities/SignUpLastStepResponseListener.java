/*
 * Handles the last sign-up step result. Success sends the response to handleRegistrationResult and
 * then fetches the logged-in settings. An unauthorized code refreshes the security hash and
 * registers a ForwardingControllerCallback that wraps this listener; other failures show a generic
 * error.
 */
package com.gardador.yonomy.activities;

import app.config.ErrorCodes;
import com.gardador.yonomy.utils.PostApiRequest;

class SignUpLastStepResponseListener implements PostApiRequest.ResponseCallback {
    /**
     * Target action wrapper.
     */
    final ActivitySignUpLastStep activity;

    /**
     * Bind to handler.
     */
    SignUpLastStepResponseListener(ActivitySignUpLastStep activitySignUpLastStep) {
        this.activity = activitySignUpLastStep;
    }

    @Override
    public void onResult(boolean successful, String response) {
        if (successful) {
            activity.handleRegistrationResult(response);

            // A failure while fetching settings is only logged, so the registration result already
            // handled stays in place.
            try {
                activity.fetchLoggedInSettings();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (response.equals(ErrorCodes.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ForwardingControllerCallback(this));

        } else {
            activity.showGenericError();
        }
    }
}
