/*
 * Handles the login reply on the earn home page. On success the body goes to handleLoginResponse,
 * then fetchLoggedInSetting runs, and parse errors or other exceptions are printed and swallowed.
 * On failure an unauthorized code revalidates the security hash and registers RewardCallback, and
 * anything else shows an error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class EarnYupeeHomeCallback implements PostApiRequest.ResponseCallback {
    final ActivityEarnYupeeHomePage activity;

    EarnYupeeHomeCallback(ActivityEarnYupeeHomePage activityEarnYupeeHomePage) {
        this.activity = activityEarnYupeeHomePage;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            try {
                // A JsonSyntaxException here skips the settings fetch, while an exception from the
                // fetch itself is caught by the inner block. Every success path returns, so the
                // code below runs only when success is false.
                this.activity.handleLoginResponse(response);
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
        if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new RewardCallback(this));
            return;
        }
        this.activity.showError();
    }
}
