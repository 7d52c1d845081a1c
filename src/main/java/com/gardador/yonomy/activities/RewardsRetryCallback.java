/*
 * Retry target for InviteCodeResultCallback2: onResult calls retry on that handler's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RewardsRetryCallback implements AppController.ResultListener {
    final InviteCodeResultCallback2 handler;

    RewardsRetryCallback(InviteCodeResultCallback2 handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        handler.activity.retry();
    }
}
