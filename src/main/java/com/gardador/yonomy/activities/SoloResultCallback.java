/*
 * Handles the feedback reply for the solo result screen, passing a successful body to
 * handleFeedbackResponse. On an unauthorized failure, a ReloadCallback wrapping this callback is
 * registered after the hash is revalidated. Any other failure shows an error and logs out.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class SoloResultCallback implements PostApiRequest.ResponseCallback {

    final ActivityGameModeSoloResult result;

    SoloResultCallback(ActivityGameModeSoloResult result) {
        this.result = result;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            result.handleFeedbackResponse(response);
        } else {
            // equals is called on the body, so a failed request must still deliver a non-null
            // response.
            if (response.equals(ContestConstants.unauthorizedCode)) {
                // Refresh the security hash, then let the listener continue
                result.app.hideLoader();
                result.app.validateSecurityHash();
                result.app.setListener(new ReloadCallback(this));
            } else {
                result.showErrorAndLogout();
            }
        }
    }
}
