/*
 * Replays the past-deals load: when the app controller calls onResult, it calls loadPastDeals on
 * the handler's activity with the request id the handler holds.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActionRetryCallback implements AppController.ResultListener {
    final PastDealsResultCallback handler;

    ActionRetryCallback(PastDealsResultCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        handler.activity.loadPastDeals(handler.requestId);
    }
}
