/*
 * Handles the server response for ActivityForgotYId_YPin. A success goes to handleResponse, the
 * unauthorized code registers VoidRetryCallback on AppController, and any other failure calls
 * showError.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ForgotPinResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityForgotYId_YPin activity;

    ForgotPinResponseListener(ActivityForgotYId_YPin activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean resultFlag, String response) {
        // The form is re-enabled before branching, so it is usable again after every outcome,
        // including the unauthorized retry path.
        this.activity.setFormEnabled(true);
        if (resultFlag) {
            this.activity.handleResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new VoidRetryCallback(this));
        } else {
            this.activity.showError();
        }
    }
}
