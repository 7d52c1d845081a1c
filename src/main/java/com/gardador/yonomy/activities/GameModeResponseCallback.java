/*
 * Handles the online challenge summary reply for the game mode screen. A success hands the raw
 * response to the activity. An unauthorized code hides the loader, revalidates the security hash
 * and registers a refresh listener wrapping this callback. Other failures show a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class GameModeResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityGameMode modeActivity;

    GameModeResponseCallback(ActivityGameMode modeActivity) {
        this.modeActivity = modeActivity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            modeActivity.handleOnlineChallengeSummary(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            modeActivity.app.hideLoader();
            modeActivity.app.validateSecurityHash();
            modeActivity.app.setListener(new AppControllerRefreshListener22(this));
        } else
            modeActivity.showSomethingWrong();
    }
}
