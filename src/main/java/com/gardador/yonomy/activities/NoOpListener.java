package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Does nothing when the app reports a result.
 */
class NoOpListener implements AppController.ResultListener {

    final EarnRupeeCallback owner;

    NoOpListener(EarnRupeeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
    }
}
