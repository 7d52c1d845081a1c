package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Reruns fetchLeaderboard on the detail screen once the controller reports a result.
 */
class ActivityRefreshCallback3 implements AppController.ResultListener {
    final LeaderBoardResponseCallback outer;

    ActivityRefreshCallback3(LeaderBoardResponseCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onResult() {
        outer.detail.fetchLeaderboard();
    }
}
