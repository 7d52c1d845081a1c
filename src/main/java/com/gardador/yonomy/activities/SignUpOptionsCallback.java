/*
 * Loads the app settings for the sign up options screen and saves them when the result flag is
 * true. Null replies and other failures show a generic error, and unauthorized replies lead to
 * security hash validation.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoAppSettings;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class SignUpOptionsCallback implements PostApiRequest.ResponseCallback {
    final ActivitySignUpOptions optionsActivity;

    SignUpOptionsCallback(ActivitySignUpOptions activity) {
        optionsActivity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String string) {
        if (isSuccess) {
            // Parsing happens outside any try block, so a malformed reply throws before the loader
            // is hidden.
            PojoAppSettings pojoAppSettings = new Gson().fromJson(string, PojoAppSettings.class);
            optionsActivity.appController.hideLoader();
            if (pojoAppSettings != null) {
                // A false result flag saves nothing and shows no error.
                if (pojoAppSettings.getResultflag()) {
                    optionsActivity.saveAppSettings(pojoAppSettings);
                }
            } else {
                optionsActivity.showGenericError();
            }
        } else if (string.equals(ContestConstants.unauthorizedCode)) {
            optionsActivity.appController.hideLoader();
            optionsActivity.appController.validateSecurityHash();
            // The listener registered with the controller wraps this callback.
            optionsActivity.appController.setListener(new EmptyControllerCallback(this));
        } else {
            optionsActivity.showGenericError();
        }
    }
}
