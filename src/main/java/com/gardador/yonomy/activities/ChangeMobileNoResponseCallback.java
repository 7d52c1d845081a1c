/*
 * Handles the server reply to a mobile-number change. Success hands the result to the step screen.
 * An unauthorized code revalidates the security hash and registers a retry. Any other failure
 * shows an error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ErrorCodes;

class ChangeMobileNoResponseCallback implements PostApiRequest.ResponseCallback{

    final ActivityChangeMobileNoStep2 step;

    ChangeMobileNoResponseCallback(ActivityChangeMobileNoStep2 step){
        this.step = step;
    }

    @Override
    public void onResult(boolean success, String result) {

        // On success the verify button is left as it is; only the failure path re-enables it.
        if (success) {

            try {

               step.onMobileUpdated(result);

            } catch (Exception e) {
                step.appController.hideLoader();
                e.printStackTrace();
            }

        } else {

            // A failed result must be non-null, since equals is called on it.
            if (result.equals(ErrorCodes.unauthorizedCode)) {
                step.appController.hideLoader();
                step.appController.validateSecurityHash();
                step.appController.setListener(new ChangeMobileRetryCallback(this));
            } else {
                step.showError();
            }
            step.setVerifyButtonEnabled(true);
        }

    }
}
