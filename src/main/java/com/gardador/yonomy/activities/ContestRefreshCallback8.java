/*
 * When the app controller reports a result, re-runs the learner Yupee transactions fetch on the
 * activity held by the leaderboard rewards response handler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRefreshCallback8 implements AppController.ResultListener {
    final LeaderboardRewardsResponseHandler owner;

    ContestRefreshCallback8(LeaderboardRewardsResponseHandler handler) {
        owner=handler;
    }

    @Override
    public void onResult() {
        owner.activity.fetchLearnerYupeeTransactions();
    }
}
