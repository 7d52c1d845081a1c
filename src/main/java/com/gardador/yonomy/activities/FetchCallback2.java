/*
 * Retry hook for LeaderboardRewardsResponseCallback. Once AppController reports its result, it
 * calls fetchRewardDetails again on that callback's details activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class FetchCallback2 implements AppController.ResultListener {

    final LeaderboardRewardsResponseCallback parent;

    FetchCallback2(LeaderboardRewardsResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.details.fetchRewardDetails();
    }
}
