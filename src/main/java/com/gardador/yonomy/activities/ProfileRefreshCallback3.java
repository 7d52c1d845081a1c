package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Calls fetchNotifications on the holder's notification screen once the controller reports a result.
 */
class ProfileRefreshCallback3 implements AppController.ResultListener
{
    final YenNotificationResponseListener holder;

    ProfileRefreshCallback3(YenNotificationResponseListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onResult ()
    {
        holder.notification.fetchNotifications();
    }
}
