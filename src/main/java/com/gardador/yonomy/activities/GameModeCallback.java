/*
 * Handles the challenge summary reply for game mode. A success body goes to
 * handleChallengeSummary, and any exception it throws is printed and dropped. On failure, the
 * unauthorized code revalidates the security hash and registers ContestJoinRetryCallback; other
 * failures show a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest.ResponseCallback;

class GameModeCallback implements ResponseCallback {
    final ActivityGameMode activity;
    final String quit;

    GameModeCallback(ActivityGameMode activity, String quit) {
        this.activity = activity;
        this.quit = quit;
    }

    @Override
    public void onResult(boolean status, String result) {
        if (status) {
            try {
                this.activity.handleChallengeSummary(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                this.activity.app.hideLoader();
                this.activity.app.validateSecurityHash();
                this.activity.app.setListener(new ContestJoinRetryCallback(this));
            } else {
                this.activity.showSomethingWrong();
            }
        }
    }
}
