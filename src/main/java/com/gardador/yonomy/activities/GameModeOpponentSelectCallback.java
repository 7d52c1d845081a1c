/*
 * Handles the reply to generating a challenge after an opponent is picked. A success body goes to
 * the activity's response handler, an unauthorized reply starts security-hash validation with a
 * listener built from this callback, and any other failure shows the activity's error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class GameModeOpponentSelectCallback implements PostApiRequest.ResponseCallback {
    final ActivityGameModeSelectOpponent owner;

    GameModeOpponentSelectCallback(ActivityGameModeSelectOpponent owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isResultOk, String responseData) {
        if (isResultOk) {
            owner.onGenerateChallengeResponse(responseData);
        } else {
            if (responseData.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new ExitTaskCallback(this));
            } else {
                owner.showError();
            }
        }
    }
}
