/*
 * When the app controller reports its result, fetches notifications again on the activity held by
 * the wrapped RupeeNotificationCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ControllerRefreshCallback implements AppController.ResultListener {
    /**
     * Target action wrapper.
     */
    final RupeeNotificationCallback owner;

    /**
     * Bind to handler.
     */
    ControllerRefreshCallback(RupeeNotificationCallback invoker) {
        this.owner = invoker;
    }

    @Override
    public void onResult() {
        owner.activity.fetchNotifications();
    }
}
