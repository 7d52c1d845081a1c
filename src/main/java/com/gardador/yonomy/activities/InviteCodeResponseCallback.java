/*
 * Handles the invite-code submission reply. Success registers the guest from the response and then
 * fetches the logged-in settings. The unauthorized code from ErrorCodes hides the loader,
 * revalidates the security hash and installs a forwarder wrapping this callback; other failures
 * show the generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ErrorCodes;
import com.gardador.yonomy.utils.PostApiRequest;

class InviteCodeResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityPostInviteCode activity;

    InviteCodeResponseCallback(ActivityPostInviteCode activityPostInviteCode) {
        this.activity = activityPostInviteCode;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            this.activity.handleGuestRegistration(response);
            try {
                // Failures while fetching settings are printed and swallowed; the guest
                // registration from the response has already been applied by then.
                this.activity.fetchLoggedInSettings();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.equals(ErrorCodes.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new LoginCallbackForwarderF(this));
        } else {
            this.activity.showGenericError();
        }
    }
}
