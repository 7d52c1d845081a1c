/*
 * Handles the random-opponent request on the opponent-selection screen. Success hides the loader
 * and hands the raw response to the activity. The unauthorized code revalidates the security hash
 * and registers a listener wrapping this callback. Any other failure shows an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class OpponentSelectCallback implements PostApiRequest.ResponseCallback {
    final ActivityGameModeSelectOpponent owner;

    OpponentSelectCallback(ActivityGameModeSelectOpponent activity) {
        owner=activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            // The loader is hidden before the response is handled.
            owner.appController.hideLoader();
            owner.onRandomOpponentResponse(response);
        } else {

            if(response.equals(ContestConstants.unauthorizedCode))
            {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new ProfileReloadCallback(this));
            }
            else
            {
                owner.showError();
            }

        }
    }
}
