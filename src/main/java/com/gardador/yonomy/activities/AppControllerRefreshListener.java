/*
 * Callback for the app controller: when it reports a result, it reaches the activity through the
 * held GameColorCountResponseListener and calls startColorContest on it.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AppControllerRefreshListener implements AppController.ResultListener {
    final GameColorCountResponseListener holder;

    AppControllerRefreshListener(GameColorCountResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.activity.startColorContest();
    }
}
