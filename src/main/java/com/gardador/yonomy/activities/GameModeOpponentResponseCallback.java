/*
 * Handles the opponent-list reply. On success the raw response goes to onOpponentListResponse. On
 * the unauthorized code the loader is hidden, the security hash is validated and a
 * RefreshRankingCallback wrapping this callback is registered. Any other failure shows an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class GameModeOpponentResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityGameModeSelectOpponent activity;

    GameModeOpponentResponseCallback(ActivityGameModeSelectOpponent activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {

        if (isSuccess) {
            activity.onOpponentListResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new RefreshRankingCallback(this));
        } else {
            activity.showError();
        }
    }
}
