/*
 * Once the app controller reports its result, reloads notifications through the notification
 * activity held by the general notification callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshDataCallback implements AppController.ResultListener {

    final GeneralNotificationCallback holder;

    RefreshDataCallback(GeneralNotificationCallback holderGeneralCallback) {
        holder = holderGeneralCallback;
    }

    @Override
    public void onResult() {
        holder.notification.loadNotifications();
    }
}
