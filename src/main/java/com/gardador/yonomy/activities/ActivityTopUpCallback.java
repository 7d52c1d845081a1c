package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Reloads the bonus transactions once the app controller reports its result.
 */
class ActivityTopUpCallback implements AppController.ResultListener {
    final BonusTransactionResponseCallback outer;

    ActivityTopUpCallback(BonusTransactionResponseCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onResult() {
        outer.activity.loadBonusTransactions();
    }
}
