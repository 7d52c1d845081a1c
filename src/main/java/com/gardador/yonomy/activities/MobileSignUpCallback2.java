/*
 * Handles the mobile sign-up response. Success passes the raw response to the activity for
 * parsing. The unauthorized code triggers security-hash revalidation and registers a listener
 * wrapping this callback. Other failures show a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ErrorCodes;
import com.gardador.yonomy.utils.PostApiRequest;

class MobileSignUpCallback2 implements PostApiRequest.ResponseCallback {
    final ActivitySignUpWithMobile owner;

    MobileSignUpCallback2(ActivitySignUpWithMobile activity) {
        owner=activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status)
        {
            // The loader is not hidden here on success, unlike the unauthorized path, so
            // handleSignUpResponse deals with it.
            owner.handleSignUpResponse(response);
        }
        else
        {
            // Compared against ErrorCodes rather than ContestConstants.
            if(response.equals(ErrorCodes.unauthorizedCode))
            {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new ChallengeReloadCallback(this));
            }
            else
            {
                owner.showGenericError();
            }
        }
    }
}
