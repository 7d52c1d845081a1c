/*
 * Handles the reply to the pin update request. Success passes the body to the activity's update
 * handler. An unauthorized code hides the loader, validates the security hash and registers a
 * retry callback. Any other failure shows an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PutApiRequest;

class ResetPinResultListener implements PutApiRequest.ResponseCallback {
    final String email;
    final ActivityResetYPinForgotYId_YPin activity;

    ResetPinResultListener(ActivityResetYPinForgotYId_YPin activity,
                                  String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onResult(boolean status, String result) {
        if (status) {
            activity.handleUpdateResponse(result);
        } else if(result.equals(ContestConstants.unauthorizedCode)){
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(
                    new BidRetryCallback(this));
        }
        else {
            activity.showError();
        }
    }
}
