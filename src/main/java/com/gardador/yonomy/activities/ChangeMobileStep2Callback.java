/*
 * Reacts to the reply for the OTP request made on the second step of changing the mobile number.
 */
package com.gardador.yonomy.activities;

import app.config.ErrorCodes;
import com.gardador.yonomy.utils.PostApiRequest;

class ChangeMobileStep2Callback implements PostApiRequest.ResponseCallback {
    final ActivityChangeMobileNoStep2 step;

    ChangeMobileStep2Callback(ActivityChangeMobileNoStep2 step) {
        this.step = step;
    }

    @Override
    public void onResult(boolean requestSucceeded, String responseBody) {
        if (requestSucceeded) {

            try {
                // The flag is set before onOtpRequested runs, so it stays true even if that call
                // throws.
                step.autoReadOtp = true;

                step.onOtpRequested(responseBody);
            } catch (Exception e) {
                // A throw from onOtpRequested is caught here so the loader is still hidden.
                step.appController.hideLoader();
                e.printStackTrace();
            }

        } else {
            if (responseBody.equals(ErrorCodes.unauthorizedCode)) {
                step.appController.hideLoader();
                step.appController.validateSecurityHash();
                step.appController.setListener(new ActivityYCallback(this));
            } else {
                step.showError();
            }
            // Both failure branches re-enable the verify button, so the user can press it again.
            step.setVerifyButtonEnabled(true);
        }
    }
}
