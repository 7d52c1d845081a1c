/*
 * Retry target for LearningAdResultCallback2: onResult calls refresh on that handler's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshRetryCallback implements AppController.ResultListener {
    final LearningAdResultCallback2 handler;

    RefreshRetryCallback(LearningAdResultCallback2 handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        handler.activity.refresh();
    }
}
