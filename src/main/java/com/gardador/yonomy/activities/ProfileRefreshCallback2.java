/*
 * When the app controller reports its result, fetches notifications again on the activity held by
 * the wrapped ContestResultNotificationCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ProfileRefreshCallback2 implements AppController.ResultListener {
    /**
     * Target action wrapper.
     */
    final ContestResultNotificationCallback owner;

    /**
     * Bind to handler.
     */
    ProfileRefreshCallback2(ContestResultNotificationCallback invoker) {
        this.owner = invoker;
    }

    @Override
    public void onResult() {
        owner.activity.fetchNotifications();
    }
}
