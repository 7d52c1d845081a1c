/*
 * Controller listener that, when called back, makes the activity held by the wrapped earn rupee
 * contest callback load its channels by type again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class StateControllerCallback implements AppController.ResultListener {
    private final EarnRupeeContestCallback activity;

    StateControllerCallback(EarnRupeeContestCallback earnRupeeContestCallback) {
        activity = earnRupeeContestCallback;
    }

    public void onResult() {
        activity.activity.loadChannelsByType();
    }
}
