/*
 * Retry target for ChallengeResultCallback5: onResult calls fetchChallengeSummary on that
 * handler's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class LearningCardRetryCallback implements AppController.ResultListener {
    final ChallengeResultCallback5 handler;

    LearningCardRetryCallback(ChallengeResultCallback5 handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        handler.activity.fetchChallengeSummary();
    }
}
