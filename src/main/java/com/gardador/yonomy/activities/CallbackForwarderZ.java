/*
 * Retry hook registered with the app controller; when the controller reports a result, it makes
 * the owner's activity fetch the ranking.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class CallbackForwarderZ implements AppController.ResultListener {
    final SoloResultLeaderboardCallback owner;

    CallbackForwarderZ(SoloResultLeaderboardCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.fetchRanking();
    }
}
