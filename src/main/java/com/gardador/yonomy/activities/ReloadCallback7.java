/*
 * Controller listener that, when its result arrives, has the challenge notification handler's
 * activity call fetchNotifications.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadCallback7 implements AppController.ResultListener {
    private final ChallengeNotificationResponseHandler host;

    ReloadCallback7(ChallengeNotificationResponseHandler host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        host.activity.fetchNotifications();
    }
}
