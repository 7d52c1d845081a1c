/*
 * Retry hook registered after an unauthorized contest-details response; when AppController calls
 * onResult it runs startContest on the listener's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class DetailsRetryCallback implements AppController.ResultListener {
    final ContestDetailsResponseListener listener;

    DetailsRetryCallback(ContestDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult() {
        this.listener.activity.startContest();
    }
}
