/*
 * Ignores both status and body, so a request using this callback gets no handling of success or
 * failure.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest.ResponseCallback;

class NoOpCallback implements ResponseCallback {
    final ActivityGameModeSoloResult activity;

    NoOpCallback(ActivityGameModeSoloResult activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String result) {
    }
}
