/*
 * Reply handler for the password screen. Success goes to onPasswordResponse. An unauthorized
 * failure hides the loader and starts hash validation with a listener wrapping this callback, and
 * any other failure calls showErrorAndReset.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class PasswordResultCallback implements PostApiRequest.ResponseCallback {

    final ActivityPassword activity;

    PasswordResultCallback(ActivityPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.onPasswordResponse(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new UpdateRelayCallback(this));
            } else {
                activity.showErrorAndReset();
            }
        }
    }
}
