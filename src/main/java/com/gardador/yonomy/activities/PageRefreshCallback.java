/*
 * When the controller reports its result, reloads the leaderboard on the select-mode activity held
 * by the owning LeaderboardResponseCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PageRefreshCallback implements AppController.ResultListener{
    final LeaderboardResponseCallback owner;

    PageRefreshCallback(LeaderboardResponseCallback callback){
        owner=callback;
    }

    @Override
    public void onResult() {
        owner.selectMode.loadLeaderboard();
    }
}
