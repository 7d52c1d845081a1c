/*
 * Passes a successful reply from the first mobile-number change step to that screen's token
 * handler and hides the loader if the handler throws. On failure, it runs the security hash check
 * for the unauthorized code and shows a generic error otherwise. In both failure cases it turns
 * the verify control back on so the user can try again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ErrorCodes;

class ChangeMobileNoCallback implements PostApiRequest.ResponseCallback {

    final ActivityChangeMobileNoStep1 step;

    ChangeMobileNoCallback(ActivityChangeMobileNoStep1 step) {
        this.step = step;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {
            try {
                step.handleTokenResponse(response);
            } catch (Exception e) {
                step.appController.hideLoader();
                e.printStackTrace();
            }
        } else {

            if (response.equals(ErrorCodes.unauthorizedCode)) {
                step.appController.hideLoader();
                step.appController.validateSecurityHash();
                step.appController.setListener(new ContestRefreshCallbackB(this));
            } else {
                step.showGenericError();
            }
            step.setVerifyEnabled(true);

        }
    }
}
