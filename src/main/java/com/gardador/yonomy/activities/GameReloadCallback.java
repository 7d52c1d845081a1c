/*
 * When the app controller reports a result, re-runs the contest details fetch on the activity held
 * by the game details response handler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class GameReloadCallback implements AppController.ResultListener {
    final GameDetailsResponseHandler owner;

    GameReloadCallback(GameDetailsResponseHandler handler) {
        owner=handler;
    }

    @Override
    public void onResult() {
        owner.activity.fetchContestDetails();
    }
}
