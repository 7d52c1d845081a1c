/*
 * Handles the app settings reply for the OTP login screen. On success it parses PojoAppSettings
 * and hides the loader, then applies the settings when the result flag is true; a null parse shows
 * an error. An unauthorized failure revalidates the security hash and registers an EmptyCallback
 * wrapping this callback, and other failures show an error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoAppSettings;
import com.gardador.yonomy.utils.PostApiRequest;

class LoginWithOtpCallback implements PostApiRequest.ResponseCallback {

    final ActivityLoginWithOtp loginActivity;

    LoginWithOtpCallback(ActivityLoginWithOtp loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            PojoAppSettings pojoAppSettings = new Gson().fromJson(response, PojoAppSettings.class);
            loginActivity.appController.hideLoader();
            if (pojoAppSettings != null) {
                // A parsed reply with a false flag is ignored: the loader is already hidden and no
                // error is shown.
                if (pojoAppSettings.getResultflag()) {
                    loginActivity.applyAppSettings(pojoAppSettings);
                }
            } else {
                loginActivity.showError();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                loginActivity.appController.hideLoader();
                loginActivity.appController.validateSecurityHash();
                loginActivity.appController.setListener(new EmptyCallback(this));
            } else {
                loginActivity.showError();
            }
        }
    }
}
