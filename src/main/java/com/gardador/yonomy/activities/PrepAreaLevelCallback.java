/*
 * Handles the landing pages reply for the prep and earn area level screen. Successful replies go
 * to parseLandingPages, unauthorized ones lead to security hash validation, and other failures
 * show the screen's error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class PrepAreaLevelCallback implements PostApiRequest.ResponseCallback {
    final ActivityPrepAndEarnAreaLevel levelActivity;

    PrepAreaLevelCallback(ActivityPrepAndEarnAreaLevel activity) {
        levelActivity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            levelActivity.appController.hideLoader();
            // Parsing is not wrapped in a try here, so any exception from parseLandingPages
            // reaches the caller.
            levelActivity.parseLandingPages(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            levelActivity.appController.hideLoader();
            levelActivity.appController.validateSecurityHash();
            // The listener registered with the controller wraps this callback.
            levelActivity.appController.setListener(new UpdateControllerCallback(this));
        } else {
            levelActivity.showError();
        }
    }
}
