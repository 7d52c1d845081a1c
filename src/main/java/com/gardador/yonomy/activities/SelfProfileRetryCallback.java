/*
 * Result listener for AppController that refetches user details through the self-profile activity
 * held by the wrapped callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class SelfProfileRetryCallback implements AppController.ResultListener {
    private final SelfProfileCallback callback;

    SelfProfileRetryCallback(SelfProfileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        callback.activitySelfProfile.fetchUserDetails();
    }
}
