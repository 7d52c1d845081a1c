package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

/**
 * Reloads the live areas through the callback's fragment after the app controller reports back.
 */
class LiveAreaRetryTask implements AppController.ResultListener {
    final MyContestLiveCallback fragment;
    LiveAreaRetryTask(MyContestLiveCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult() {
        fragment.fragment.loadAreas();
    }
}
