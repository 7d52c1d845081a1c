/*
 * Retry hook for GeneralNotificationResponseCallback. When AppController reports its result, it
 * calls loadNotifications again on the notification activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class SyncCallback implements AppController.ResultListener {

    final GeneralNotificationResponseCallback parent;

    SyncCallback(GeneralNotificationResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.notification.loadNotifications();
    }
}
