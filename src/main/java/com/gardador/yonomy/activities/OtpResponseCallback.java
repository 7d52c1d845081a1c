/*
 * Handles the OTP verification reply. On success the raw response goes to onVerifyResponse. On the
 * unauthorized code the loader is hidden, the security hash is validated and a
 * RefreshRewardsCallback wrapping this callback is registered. Other failures call
 * showErrorAndReset.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class OtpResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityOtp activity;

    OtpResponseCallback(ActivityOtp activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {

        if (isSuccess) {
            activity.onVerifyResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new RefreshRewardsCallback(this));
        } else {
            activity.showErrorAndReset();
        }
    }
}
