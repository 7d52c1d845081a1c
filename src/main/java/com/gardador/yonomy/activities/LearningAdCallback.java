/*
 * Routes the reply of a pouch purchase from the learning ad screen. Success passes the body to
 * handlePurchasePouchResponse, an unauthorized code revalidates the security hash and registers
 * PendingActionCallback, and any other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class LearningAdCallback implements PostApiRequest.ResponseCallback {
    final ActivityLearningAd activity;
    final String yupeesUnlock;

    LearningAdCallback(ActivityLearningAd activityLearningAd, String yupeesUnlock) {
        this.activity = activityLearningAd;
        this.yupeesUnlock = yupeesUnlock;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            this.activity.handlePurchasePouchResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new PendingActionCallback(this));
        } else {
            this.activity.showSomethingWrongError();
        }
    }
}
