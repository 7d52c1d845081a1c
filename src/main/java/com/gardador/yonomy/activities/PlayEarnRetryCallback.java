/*
 * Result listener for AppController that reloads area contests with the same payload stored in the
 * wrapped play-and-earn callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PlayEarnRetryCallback implements AppController.ResultListener {
    private final PlayEarnContestsCallback callback;

    PlayEarnRetryCallback(PlayEarnContestsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        callback.activityPlayEarnLandingPage.loadContestsForArea(callback.payload);
    }
}
