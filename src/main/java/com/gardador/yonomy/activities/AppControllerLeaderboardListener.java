/*
 * Callback for the app controller: when it reports a result, it reaches the activity through the
 * held GameSelectModeResponseListener and calls requestSoloMode on it.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AppControllerLeaderboardListener implements AppController.ResultListener {
    final GameSelectModeResponseListener holder;

    AppControllerLeaderboardListener(GameSelectModeResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.activity.requestSoloMode();
    }
}
