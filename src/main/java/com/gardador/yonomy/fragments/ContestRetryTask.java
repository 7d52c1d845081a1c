package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

/**
 * Reloads the home data through the callback's fragment after the app controller reports back.
 */
class ContestRetryTask implements AppController.ResultListener {
    final HomeMainCallback fragment;
    ContestRetryTask(HomeMainCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult() {
        fragment.homeFragment.loadData();
    }
}
