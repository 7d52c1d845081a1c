/*
 * Result listener that, when onResult fires, makes the owning opponent-response callback's
 * activity request the opponent list again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshRankingCallback implements AppController.ResultListener {
    final GameModeOpponentResponseCallback owner;

    RefreshRankingCallback(GameModeOpponentResponseCallback gameModeOpponentResponseCallback) {
        this.owner = gameModeOpponentResponseCallback;
    }

    @Override
    public void onResult() {
        owner.activity.requestOpponentList();
    }
}
