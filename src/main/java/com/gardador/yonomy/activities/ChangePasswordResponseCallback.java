/*
 * Routes the change-password API reply: success goes to onChangePasswordResponse, and the
 * unauthorized code hides the loader, revalidates the security hash and installs a forwarder
 * wrapping this callback as the AppController listener. Any other failure shows the generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ChangePasswordResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityChangePassword activity;

    ChangePasswordResponseCallback(ActivityChangePassword activityChangePassword) {
        this.activity = activityChangePassword;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            this.activity.onChangePasswordResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new CallbackForwarderX(this));
        } else {
            this.activity.showGenericError();
        }
    }
}
