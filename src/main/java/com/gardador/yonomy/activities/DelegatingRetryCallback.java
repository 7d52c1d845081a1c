package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Repeats the parent's loadData call with the same request type and parameter.
 */
class DelegatingRetryCallback implements AppController.ResultListener {
    final RetryHost parent;

    DelegatingRetryCallback(RetryHost retryhost) {
        parent = retryhost;
    }

    @Override
    public void onResult() {
        parent.activity.loadData(parent.requestType, parent.requestParam);
    }
}
