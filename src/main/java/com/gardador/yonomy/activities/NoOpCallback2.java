/*
 * Controller listener for the daily check-in handler. Its onResult does nothing, so no follow-up
 * runs when the controller reports back.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class NoOpCallback2 implements AppController.ResultListener {
    private final DailyCheckinResponseHandler host;

    NoOpCallback2(DailyCheckinResponseHandler host) {
        this.host = host;
    }

    @Override
    public void onResult() {
    }
}
