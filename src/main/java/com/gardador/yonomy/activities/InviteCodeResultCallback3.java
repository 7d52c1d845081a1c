/*
 * Result handler for guest registration with an invite code. On success it logs the guest event
 * with the code given at construction and hands the body to handleGuestRegistration. The
 * unauthorized code hides the loader, revalidates the security hash and registers a retry that
 * wraps this callback. Other failures show a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class InviteCodeResultCallback3 implements PostApiRequest.ResponseCallback {
    private final ActivityInviteCode activity;
    private final String code;

    InviteCodeResultCallback3(ActivityInviteCode activityInviteCode, String code) {
        activity = activityInviteCode;
        this.code = code;
    }

    public void onResult(boolean requestSuccess, String response) {
        if (requestSuccess) {
            activity.logFlurryGuestEvent(code);
            activity.handleGuestRegistration(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new InviteCodeRetryCallback(this));
        } else {
            activity.showSomethingWrongError();
        }
    }
}
