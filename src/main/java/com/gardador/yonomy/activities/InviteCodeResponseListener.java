/*
 * Handles the invite-code reply for ActivityPostInviteCode. On success the reply goes to
 * handleRegistrationResponse, then fetchLoggedInSettings runs. Each call has its own try, so an
 * exception in the first still lets the second run. A failure matching ErrorCodes.unauthorizedCode
 * revalidates the security hash and registers a RefreshActionCallback; other failures show a
 * generic error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ErrorCodes;

class InviteCodeResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityPostInviteCode activity;

    InviteCodeResponseListener(ActivityPostInviteCode activityPostInviteCode) {
        this.activity = activityPostInviteCode;
    }

    @Override
    public void onResult(boolean success, String result) {
        if(success) {
            try {
                activity.handleRegistrationResponse(result);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                activity.fetchLoggedInSettings();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if(result.equals(ErrorCodes.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new RefreshActionCallback(this));
            } else {
                activity.showGenericError();
            }
        }
    }
}
