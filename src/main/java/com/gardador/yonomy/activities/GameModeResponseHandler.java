/*
 * Handles the quit-challenge POST for game mode. Success passes the body to
 * handleQuitChallengeResponse. The unauthorized code hides the loader, revalidates the security
 * hash and registers GameModeRetryCallback; any other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class GameModeResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityGameMode activity;

    GameModeResponseHandler(ActivityGameMode activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            activity.handleQuitChallengeResponse(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.app.hideLoader();
                activity.app.validateSecurityHash();
                activity.app.setListener(new GameModeRetryCallback(this));
            } else {
                activity.showSomethingWrong();
            }
        }
    }
}
