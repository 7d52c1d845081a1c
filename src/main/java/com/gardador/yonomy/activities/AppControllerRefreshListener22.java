/*
 * Resubmits the online challenge when the app controller signals a result. It reaches the
 * game-mode activity through the stored game-mode response callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AppControllerRefreshListener22 implements AppController.ResultListener {

    final GameModeResponseCallback gameModeResponseCallback;

    AppControllerRefreshListener22(GameModeResponseCallback gameModeResponseCallback) {
        this.gameModeResponseCallback = gameModeResponseCallback;
    }

    @Override
    public void onResult() {
        gameModeResponseCallback.modeActivity.submitOnlineChallenge();
    }
}
