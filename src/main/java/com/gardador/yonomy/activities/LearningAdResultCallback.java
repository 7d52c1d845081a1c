/*
 * Handles the POST response for the learning ad screen: success goes to
 * handleRegistrationResponse, the unauthorized code hides the loader, revalidates the security
 * hash and registers a RetryCallbackAdapter wrapping this callback, and other failures show an
 * error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class LearningAdResultCallback implements PostApiRequest.ResponseCallback {

    final ActivityLearningAd ad;

    LearningAdResultCallback(ActivityLearningAd ad){
        this.ad = ad;
    }

    @Override
    public void onResult(boolean result, String data) {
        if (result) {
            ad.handleRegistrationResponse(data);
        } else {
            if (data.equals(ContestConstants.unauthorizedCode)) {
                ad.appController.hideLoader();
                ad.appController.validateSecurityHash();
                ad.appController.setListener(new RetryCallbackAdapter(this));
            } else {
                ad.showSomethingWrongError();
            }
        }
    }
}
