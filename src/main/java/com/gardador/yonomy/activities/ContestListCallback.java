/*
 * On AppController's result, asks the activity held by the wrapped notification callback to fetch
 * notifications again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestListCallback implements AppController.ResultListener {
    final ContestNotificationCallback owner;

    ContestListCallback(ContestNotificationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        this.owner.activity.fetchNotifications();
    }
}
