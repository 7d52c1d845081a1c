/*
 * Callback for the OTP resend POST. On success it hands the body to onResendResponse. An
 * unauthorized code hides the loader, starts a security-hash check and registers a listener
 * wrapping this callback. Any other failure goes to showErrorAndReset.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class OtpCallback implements PostApiRequest.ResponseCallback {
    final ActivityOtp activity;

    OtpCallback(ActivityOtp activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.onResendResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ContestRefreshCallback5(this));
        } else {
            activity.showErrorAndReset();
        }
    }
}
