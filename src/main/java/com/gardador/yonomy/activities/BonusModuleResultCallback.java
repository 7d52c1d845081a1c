/*
 * Receives the bonus-module reply and passes success to the activity. An unauthorized reply hides
 * the loader, starts hash validation and registers this object as the result listener, so its
 * no-argument onResult reloads the module. Any other failure shows the generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Handles the bonus learning module of the topic; after a security-hash revalidation it asks again.
 */
class BonusModuleResultCallback implements PostApiRequest.ResponseCallback, AppController.ResultListener {
    final ActivityLearningAd activity;

    BonusModuleResultCallback(ActivityLearningAd activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.handleBonusModuleResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            // The same instance serves as both the request and the retry callback.
            activity.appController.setListener(this);
        } else {
            activity.showSomethingWrongError();
        }
    }

    @Override
    public void onResult() {
        activity.loadBonusModule();
    }
}
