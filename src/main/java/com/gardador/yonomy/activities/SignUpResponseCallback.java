/*
 * Handles the reply to the mobile sign-up POST. Success passes the body to handleSignUpResponse.
 * An unauthorized code hides the loader, revalidates the security hash and registers a retry
 * listener around this callback. Any other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ErrorCodes;
import com.gardador.yonomy.utils.PostApiRequest;

class SignUpResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivitySignUpWithMobile activity;

    SignUpResponseCallback(ActivitySignUpWithMobile activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.handleSignUpResponse(response);
        } else {
            if (response.equals(ErrorCodes.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ActivityRetryCallback3(this));
            } else {
                activity.showGenericError();
            }
        }
    }
}
