/*
 * Handles the invite code API result. Success goes to handleOtpResponse, and the loader is hidden
 * if that throws. On failure, an unauthorized code refreshes the security hash and registers a
 * ContestStatusCallback that wraps this listener; any other code shows a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ErrorCodes;
import com.gardador.yonomy.utils.PostApiRequest;

class PostInviteCodeResponseListener implements PostApiRequest.ResponseCallback {
    /**
     * Target action wrapper.
     */
    final ActivityPostInviteCode activity;

    /**
     * Bind to handler.
     */
    PostInviteCodeResponseListener(ActivityPostInviteCode activityPostInviteCode) {
        this.activity = activityPostInviteCode;
    }

    @Override
    public void onResult(boolean successful, String response) {
        if (successful) {
            try {
                activity.handleOtpResponse(response);

            } catch (Exception e) {
                activity.appController.hideLoader();
                e.printStackTrace();
            }

        } else {
            if (response.equals(ErrorCodes.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ContestStatusCallback(this));
            } else {
                activity.showGenericError();
            }

            // Inputs are re-enabled only on failure, whichever failure it is. After success they
            // stay as handleOtpResponse leaves them.
            activity.setInputsEnabled(true);
        }
    }
}
