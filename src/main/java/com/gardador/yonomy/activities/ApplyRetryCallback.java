/*
 * When the app controller calls onResult, it reruns performSearch on the handler's activity with
 * the keyword and search keyword kept by the handler, so the retried search uses the same inputs.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ApplyRetryCallback implements AppController.ResultListener {
    final SearchConnectionResultCallback handler;

    ApplyRetryCallback(SearchConnectionResultCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        handler.activity.performSearch(handler.keyword, handler.searchKeyword);
    }
}
