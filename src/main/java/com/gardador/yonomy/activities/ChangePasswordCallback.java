/*
 * Handles the PUT response for the change-password screen: success passes the message to
 * onDisableGameModeResponse, and any other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PutApiRequest;

import app.config.ContestConstants;

 class ChangePasswordCallback implements PutApiRequest.ResponseCallback {

    final ActivityChangePassword password;

    ChangePasswordCallback(ActivityChangePassword password){
        this.password = password;
    }

    @Override
    public void onResult(boolean result, String message) {
        if (result) {
            password.onDisableGameModeResponse(message);
        } else {
            // When result is false, message is the error code; an exact match with
            // unauthorizedCode hides the loader, revalidates the security hash and registers a
            // ReloadCallbackAdapter2 wrapping this callback.
            if (message.equals(ContestConstants.unauthorizedCode)) {
                password.appController.hideLoader();
                password.appController.validateSecurityHash();
                password.appController.setListener(new ReloadCallbackAdapter2(this));
            } else {
                password.showGenericError();
            }
        }
    }
}
