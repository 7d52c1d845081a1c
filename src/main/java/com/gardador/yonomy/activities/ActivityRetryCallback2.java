/*
 * AppController result listener that reruns fetchChallengeSummary on the history screen reached
 * through the outer challenge-history callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityRetryCallback2 implements AppController.ResultListener {
    final ChallengeHistoryResponseCallback outer;

    ActivityRetryCallback2(ChallengeHistoryResponseCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onResult() {
        outer.history.fetchChallengeSummary();
    }
}
