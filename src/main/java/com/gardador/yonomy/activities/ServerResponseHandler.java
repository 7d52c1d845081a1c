/*
 * Handles the PUT for a new mobile number. Success passes the body to handleResponse. The
 * unauthorized code hides the loader, revalidates the security hash and registers
 * UpdateRetryCallback; other failures show an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PutApiRequest;

class ServerResponseHandler implements PutApiRequest.ResponseCallback {
    final ActivityNewMobileNumber activity;

    ServerResponseHandler(ActivityNewMobileNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            activity.handleResponse(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.app.hideLoader();
                activity.app.validateSecurityHash();
                activity.app.setListener(new UpdateRetryCallback(this));
            } else {
                activity.showError();
            }
        }
    }
}
