/*
 * Retry target for ChallengeResultCallback4: onResult calls loadRankingDashboard on that handler's
 * activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RetryCallback implements AppController.ResultListener {
    final ChallengeResultCallback4 handler;

    RetryCallback(ChallengeResultCallback4 handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        handler.activity.loadRankingDashboard();
    }
}
