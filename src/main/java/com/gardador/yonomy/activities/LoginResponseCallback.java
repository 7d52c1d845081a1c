/*
 * Handles the social login request for ActivityLogin. Success passes the raw response to
 * handleSocialLoginResponse and then fetches logged-in settings. An unauthorized failure
 * revalidates the security hash and retries through RetryListener3; other failures show a generic
 * error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class LoginResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityLogin login;

    LoginResponseCallback(ActivityLogin login) {
        this.login = login;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            login.handleSocialLoginResponse(response);
            try {
                // An exception while fetching settings is printed and ignored, so the login
                // response already handled stands.
                login.fetchLoggedInSettings();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                login.appController.hideLoader();
                login.appController.validateSecurityHash();
                login.appController.setListener(new RetryListener3(this));
            } else {
                login.showGenericError();
            }
        }
    }
}
