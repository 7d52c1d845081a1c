/*
 * AppController result listener that reloads the live contest areas through the fragment held by
 * its MyContestLiveCallback.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class LiveAreaRetryTask implements AppController.ResultListener {
    final MyContestLiveCallback callback;
    LiveAreaRetryTask(MyContestLiveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        callback.fragment.loadAreas();
    }
}
