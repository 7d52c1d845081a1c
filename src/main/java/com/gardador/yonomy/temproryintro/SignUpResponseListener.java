package com.gardador.yonomy.temproryintro;

import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Reply handler for the Facebook friends sync of the intro: the sign-up goes on either way.
 */
class SignUpResponseListener implements PostApiRequest.ResponseCallback, AppController.ResultListener {
    final IntroductionActivity activity;

    SignUpResponseListener(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (!success && response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(this);
        } else {
            activity.continueAfterLogin();
        }
    }

    /**
     * After the security hash is validated, syncs the friends again.
     */
    @Override
    public void onResult() {
        activity.syncSocialFriends();
    }
}
