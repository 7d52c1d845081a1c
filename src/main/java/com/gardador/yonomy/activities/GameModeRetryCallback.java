/*
 * Retry target used by GameModeResponseHandler; onResult calls quitChallenge again on the
 * handler's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class GameModeRetryCallback implements AppController.ResultListener {
    final GameModeResponseHandler handler;

    GameModeRetryCallback(GameModeResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        handler.activity.quitChallenge();
    }
}
