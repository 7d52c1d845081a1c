/*
 * Controller listener that, when called back, asks the contest details activity reached through
 * the wrapped wallet callback to fetch rupees and yupees again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ResumeControllerCallback implements AppController.ResultListener {
    private final ContestWalletCallback activity;

    ResumeControllerCallback(ContestWalletCallback contestWalletCallback) {
        activity = contestWalletCallback;
    }

    public void onResult() {
        activity.contestDetailsActivity.fetchRupeesAndYupees();
    }
}
