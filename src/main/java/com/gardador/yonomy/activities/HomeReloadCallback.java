/*
 * Controller listener that, when its result arrives, has the game select mode handler's activity
 * call requestGameSelectMode.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class HomeReloadCallback implements AppController.ResultListener {
    private final GameSelectModeResponseHandler host;

    HomeReloadCallback(GameSelectModeResponseHandler host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        host.activity.requestGameSelectMode();
    }
}
