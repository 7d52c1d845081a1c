/*
 * Handles the guest-registration reply on the last sign-up step. On success the reply goes to
 * handleGuestRegistrationResult and the logged-in settings are fetched after it; each step has its
 * own catch, so an exception in the first does not stop the second. An unauthorized failure,
 * tested against ErrorCodes rather than ContestConstants, revalidates the security hash and sets a
 * ProceedCallback listener; any other failure shows the generic error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ErrorCodes;

class SignUpLastStepCallback implements PostApiRequest.ResponseCallback {

    final ActivitySignUpLastStep activity;

    SignUpLastStepCallback(ActivitySignUpLastStep activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String results) {
        if (isSuccess) {
            try {

                this.activity.handleGuestRegistrationResult(results);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                this.activity.fetchLoggedInSettings();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (results.equals(ErrorCodes.unauthorizedCode)) {
                this.activity.appController.hideLoader();
                this.activity.appController.validateSecurityHash();
                this.activity.appController.setListener(new ProceedCallback(this));
            } else {
                this.activity.showGenericError();
            }
        }
    }
}
