/*
 * Routes the profile-photo reply to ActivityHomePage: a success is passed on raw, an unauthorized
 * reply re-validates the security hash, and any other failure shows the error message.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class HomePageResponseCallback2 implements PostApiRequest.ResponseCallback {

    final ActivityHomePage activity;

    HomePageResponseCallback2(ActivityHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            // The unparsed body is handed over, and this class does not hide the loader on this
            // path.
            activity.handleProfilePhotoResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new RefreshHomeCallback(this));
        } else {
            activity.showErrorMessage();
        }
    }
}
