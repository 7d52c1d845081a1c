/*
 * Handles the login request reply. On success it passes the response to the login screen and then
 * loads the post-login settings. An unauthorized reply revalidates the security hash and registers
 * a reload callback, and any other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ActivityLoginCallback implements PostApiRequest.ResponseCallback {
    final ActivityLogin login;

    ActivityLoginCallback(ActivityLogin login) {
        this.login = login;
    }

    @Override
    public void onResult(boolean status, String jsonResponse) {
        if (status){
            login.handleLoginResponse(jsonResponse);
            try {
                // Settings load only after the response is handled, and their exceptions are
                // printed without undoing that handling.
                login.fetchLoggedInSettings();
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            if (jsonResponse.equals(ContestConstants.unauthorizedCode)) {
                login.appController.hideLoader();
                login.appController.validateSecurityHash();
                login.appController.setListener(new ReloadCallback8(this));
            } else {
                login.showGenericError();
            }
        }
    }
}
