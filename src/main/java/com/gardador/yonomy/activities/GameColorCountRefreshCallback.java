package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Sends the colour count answer again once the security hash has been revalidated.
 */
class GameColorCountRefreshCallback implements AppController.ResultListener {
    final GameColorCountCallback owner;

    GameColorCountRefreshCallback(GameColorCountCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.submitAnswer(owner.position);
    }
}
