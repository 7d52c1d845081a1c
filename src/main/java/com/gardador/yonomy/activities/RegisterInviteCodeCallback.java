/*
 * Passes a successful reply body to the activity's handleResponse. On failure, a body equal to the
 * unauthorized code hides the loader, revalidates the security hash and registers a
 * ReloadPageCallback wrapping this callback; any other failure shows the error message.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class RegisterInviteCodeCallback implements PostApiRequest.ResponseCallback {

    final ActivityRegisterForYinviteCode activity;

    RegisterInviteCodeCallback(ActivityRegisterForYinviteCode activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            activity.handleResponse(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ReloadPageCallback(this));
            } else {
                activity.showErrorMessage();
            }
        }
    }
}
