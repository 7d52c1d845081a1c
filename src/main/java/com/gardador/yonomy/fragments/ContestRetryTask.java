/*
 * AppController result listener that reruns loadData on the home fragment held by its
 * HomeMainCallback.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class ContestRetryTask implements AppController.ResultListener {
    final HomeMainCallback callback;
    ContestRetryTask(HomeMainCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        callback.homeFragment.loadData();
    }
}
