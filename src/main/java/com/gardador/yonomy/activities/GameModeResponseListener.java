/*
 * Handles the solo result response for ActivityGameMode through the activity's app controller. A
 * success goes to handleSoloResultResponse. The unauthorized code hides the loader, calls
 * validateSecurityHash and registers PaymentRetryCallback, and any other failure calls
 * showSomethingWrong.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class GameModeResponseListener implements PostApiRequest.ResponseCallback {
    /**
     * Game id supplied by the activity when it builds this listener.
     */
    final String gameId;
    final ActivityGameMode activity;

    GameModeResponseListener(ActivityGameMode activity, String gameId) {
        this.activity = activity;
        this.gameId = gameId;
    }

    @Override
    public void onResult(boolean resultFlag, String response) {
        if (resultFlag) {
            this.activity.handleSoloResultResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.app.hideLoader();
            this.activity.app.validateSecurityHash();
            this.activity.app.setListener(new PaymentRetryCallback(this));
        } else {
            this.activity.showSomethingWrong();
        }
    }
}
