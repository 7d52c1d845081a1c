package com.gardador.yonomy.temproryintro;

import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Reply handler for the social account check of the intro.
 */
class OtpResponseListener implements PostApiRequest.ResponseCallback, AppController.ResultListener {
    final IntroductionActivity activity;

    OtpResponseListener(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.handleSocialLoginResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(this);
        } else {
            activity.showLoginError();
        }
    }

    /**
     * After the security hash is validated, checks the social account again.
     */
    @Override
    public void onResult() {
        activity.checkSocialAccount();
    }
}
