/*
 * Routes the change password API result. Success goes to onLogoutResponse, an unauthorized code
 * triggers a security hash refresh, and anything else shows a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ChangePasswordResponseListener implements PostApiRequest.ResponseCallback {
    /**
     * Target action wrapper.
     */
    final ActivityChangePassword activity;

    /**
     * Bind to handler.
     */
    ChangePasswordResponseListener(ActivityChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean successful, String response) {
        if (successful) {
            activity.onLogoutResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new RefreshCallbackLc(this));
        } else {
            activity.showGenericError();
        }
    }
}
