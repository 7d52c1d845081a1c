package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ProfileRetryCallback2 implements AppController.ResultListener {
    private final ProfileUpdateCallback callback;

    ProfileRetryCallback2(ProfileUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        // Repeats login with the same two arguments held by the original callback.
        callback.activityProfile.login(callback.yid, callback.ypin);
    }
}
