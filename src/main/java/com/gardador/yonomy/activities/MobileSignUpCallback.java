/*
 * Handles the reply to the mobile sign-up OTP request. A successful reply goes to the screen's OTP
 * handler, and any exception there only hides the loader. On failure, an unauthorized code starts
 * hash validation with a listener wrapping this callback, and any other code shows a generic
 * error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ErrorCodes;

class MobileSignUpCallback implements PostApiRequest.ResponseCallback {

    final ActivitySignUpWithMobile mobile;

    MobileSignUpCallback(ActivitySignUpWithMobile mobile) {
        this.mobile = mobile;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            try {
                mobile.handleOtpResponse(response);
            } catch (Exception e) {
                mobile.appController.hideLoader();
                e.printStackTrace();
            }
        } else {
            if (response.equals(ErrorCodes.unauthorizedCode)) {
                mobile.appController.hideLoader();
                mobile.appController.validateSecurityHash();
                mobile.appController.setListener(new ObjectRefreshCallback(this));
            } else {
                mobile.showGenericError();
            }

            // On every failure path the mobile fields are enabled again, so the number can be
            // entered and submitted once more.
            mobile.setMobileFieldsEnabled(true);
        }
    }
}
