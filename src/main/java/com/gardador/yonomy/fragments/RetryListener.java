/*
 * Reruns the fragment's loadContests, reached through the parent callback, when the app controller
 * calls onResult.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class RetryListener implements AppController.ResultListener {

    final ContestCardsCallback parent;

    RetryListener(ContestCardsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.fragment.loadContests();
    }
}
