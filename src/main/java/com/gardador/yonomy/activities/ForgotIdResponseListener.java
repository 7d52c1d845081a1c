/*
 * Handles the forgot-ID API result. The form is re-enabled first in every case. Then success goes
 * to handleResponse, an unauthorized code refreshes the security hash, and any other failure shows
 * an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ForgotIdResponseListener implements PostApiRequest.ResponseCallback {
    /**
     * Target action wrapper.
     */
    final ActivityForgotYId activity;

    /**
     * Bind to handler.
     */
    ForgotIdResponseListener(ActivityForgotYId activityForgotYId) {
        this.activity = activityForgotYId;
    }

    @Override
    public void onResult(boolean successful, String response) {
        activity.setFormEnabled(true);

        if (successful)
            activity.handleResponse(response);
        else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new RefreshCallbackLi(this));
        } else
            activity.showError();
    }
}
