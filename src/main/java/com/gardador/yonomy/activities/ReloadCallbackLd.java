/*
 * Listener that calls fetchStates on the activity held by the owning ContestStateResponseListener
 * when the app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadCallbackLd implements AppController.ResultListener {
    final ContestStateResponseListener owner;

    ReloadCallbackLd(ContestStateResponseListener contestStateResponseListener) {
        this.owner = contestStateResponseListener;
    }

    @Override
    public void onResult() {
        this.owner.activity.fetchStates();
    }
}
