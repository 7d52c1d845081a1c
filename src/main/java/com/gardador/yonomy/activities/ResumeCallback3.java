/*
 * Controller listener that, when its result arrives, has the contests wallet handler's activity
 * call loadWalletOptions.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ResumeCallback3 implements AppController.ResultListener {
    private final ContestsWalletResponseHandler host;

    ResumeCallback3(ContestsWalletResponseHandler host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        host.activity.loadWalletOptions();
    }
}
