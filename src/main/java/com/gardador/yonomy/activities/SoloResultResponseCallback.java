/*
 * Handles the leaderboard request for ActivityGameModeSoloResult. Success passes the raw response
 * to handleLeaderboardResponse. An unauthorized failure revalidates the security hash through the
 * activity's app controller and retries via CaptureRetryListener, while other failures call
 * showErrorAndLogout.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class SoloResultResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityGameModeSoloResult result;

    SoloResultResponseCallback(ActivityGameModeSoloResult result) {
        this.result = result;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            result.handleLeaderboardResponse(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                result.app.hideLoader();
                result.app.validateSecurityHash();
                result.app.setListener(new CaptureRetryListener(this));
            } else {
                result.showErrorAndLogout();
            }
        }
    }
}
