/*
 * Passes a successful quit response to the challenge summary for handling. An unauthorized reply
 * starts a security hash check with a listener wrapping this callback, and any other failure
 * resets the summary's quit state.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class ChallengeSummaryCallback implements PostApiRequest.ResponseCallback {
    final ActivityGameChallengeSummary summary;

    ChallengeSummaryCallback(ActivityGameChallengeSummary summary) {
        this.summary = summary;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            summary.onQuitResponse(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                summary.appController.hideLoader();
                summary.appController.validateSecurityHash();
                summary.appController.setListener(new ActionListener(this));
            } else {
                summary.resetQuitState();
            }
        }
    }
}
