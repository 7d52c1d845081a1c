/*
 * Controller result listener that, once notified, logs the user out through the activity owned by
 * the given daily check-in listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityRefreshCallback6 implements AppController.ResultListener {
    final DailyCheckinResponseListener refreshHolder;

    ActivityRefreshCallback6(DailyCheckinResponseListener refreshHolder) {
        this.refreshHolder = refreshHolder;
    }

    @Override
    public void onResult() {
        refreshHolder.owner.loggedInLogout();
    }
}
