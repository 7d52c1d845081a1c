/*
 * Routes the invitation reply. Success goes to onInviteResponse, an unauthorized code hides the
 * loader and revalidates the security hash, and any other failure shows the error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Handles the reply to the challenge invitation sent before the challenger goes first.
 */
class GoFirstResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityGameModeGoFirst activity;

    GoFirstResponseCallback(ActivityGameModeGoFirst activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.onInviteResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            // ActivityReloadCallbackV wraps this callback. The app controller holds it as its
            // listener for the step after revalidation.
            activity.appController.setListener(new ActivityReloadCallbackV(this));
        } else {
            activity.showError();
        }
    }
}
