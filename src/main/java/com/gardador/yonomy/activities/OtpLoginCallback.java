/*
 * Handles the OTP login reply, and both outcomes clear isLoginRequested first. Success passes the
 * body to handleLoginResponse and then fetches the logged-in settings, printing and dropping any
 * exception from that fetch. On failure, the unauthorized code revalidates the security hash with
 * RefreshCallbackLr registered; other failures show an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest.ResponseCallback;

class OtpLoginCallback implements ResponseCallback {
    final ActivityLoginWithOtp activity;

    OtpLoginCallback(ActivityLoginWithOtp activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String result) {
        if (status) {
            this.activity.isLoginRequested = false;
            this.activity.handleLoginResponse(result);
            try {
                this.activity.fetchLoggedInSettings();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.activity.isLoginRequested = false;
            if (result.equals(ContestConstants.unauthorizedCode)) {
                this.activity.appController.hideLoader();
                this.activity.appController.validateSecurityHash();
                this.activity.appController.setListener(new RefreshCallbackLr(this));
            } else {
                this.activity.showError();
            }
        }
    }
}
