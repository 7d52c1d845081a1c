/*
 * When the controller signals a result, calls acceptChallengeRequest on the notification held by
 * the given challenge response listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AppRefreshCallback3 implements AppController.ResultListener
{
    final ChallengeNotificationResponseListener holder;

    AppRefreshCallback3(ChallengeNotificationResponseListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onResult ()
    {
        holder.notification.acceptChallengeRequest();
    }
}
