/*
 * Handles the login reply on the home page. On success the loader is hidden, handleLoginResponse
 * parses the body and fetchLoggedInSetting follows, each with its exceptions printed. On failure
 * an unauthorized code revalidates the security hash and registers ContestReloadCallback, and
 * other failures show an error message.
 */
package com.gardador.yonomy.activities;

import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class HomePageResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityHomePage activity;

    HomePageResponseCallback(ActivityHomePage activityHomePage) {
        this.activity = activityHomePage;
    }

    @Override
    public void onResult(boolean success, String result) {
        if (success) {
            try {
                // The loader is hidden before parsing, so it is already closed if
                // handleLoginResponse throws; the plain error path below does not call hideLoader
                // here.
                this.activity.appController.hideLoader();
                this.activity.handleLoginResponse(result);
                try {
                    this.activity.fetchLoggedInSetting();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return;
            }
        }
        if (result.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new ContestReloadCallback(this));
            return;
        }
        this.activity.showErrorMessage();
    }
}
