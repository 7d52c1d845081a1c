/*
 * Handles the last sign-up step response for ActivitySignUpLastStep. A success passes the raw
 * response to handleLastStepResult and then calls fetchLoggedInSettings. The unauthorized code
 * registers GuestOtpRetryCallback, and any other failure shows the generic error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ErrorCodes;

class SignUpLastStepResponseListener2 implements PostApiRequest.ResponseCallback {
    final ActivitySignUpLastStep activity;

    SignUpLastStepResponseListener2(ActivitySignUpLastStep activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean resultFlag, String response) {
        if (resultFlag) {
            this.activity.handleLastStepResult(response);
            try {
                // Runs after the result handler; exceptions from it are printed, so a throw here
                // does not leave onResult.
                this.activity.fetchLoggedInSettings();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.equals(ErrorCodes.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new GuestOtpRetryCallback(this));
        } else {
            this.activity.showGenericError();
        }
    }
}
