/*
 * Handles a feedback PUT response: success passes the raw body to the activity, the unauthorized
 * code hides the loader, revalidates the security hash and registers a resume listener, and any
 * other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PutApiRequest;

class ResumeHost implements PutApiRequest.ResponseCallback {
    final ActivityFeedbackTellUs activity;

    ResumeHost(ActivityFeedbackTellUs activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result, String message) {
        if (result) {
            activity.handleResponse(message);
        } else {
            if (message.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ResumeCallback4(this));
            } else {
                activity.showGenericError();
            }
        }
    }
}
