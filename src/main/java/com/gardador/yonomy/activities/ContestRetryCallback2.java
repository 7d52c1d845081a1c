/*
 * Retry hook registered after an unauthorized bid-and-earn response; when AppController calls
 * onResult it runs loadUpcomingChannels on the listener's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRetryCallback2 implements AppController.ResultListener {
    final BidAndEarnResponseListener listener;

    ContestRetryCallback2(BidAndEarnResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult() {
        this.listener.activity.loadUpcomingChannels();
    }
}
