package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Runs after the security hash is validated and sends the feedback again.
 */
class FeedbackRefreshCallback implements AppController.ResultListener {
    final FeedbackCallback callback;

    FeedbackRefreshCallback(FeedbackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        callback.activity.sendFeedback();
    }
}
