package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Asks again for the colour game leaderboard once the security hash has been renewed after an
 * unauthorized reply.
 */
class AppCallbackS implements AppController.ResultListener {

    final LeaderboardDetailResponseHandler owner;

    AppCallbackS(LeaderboardDetailResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.fetchLeaderboard();
    }
}
