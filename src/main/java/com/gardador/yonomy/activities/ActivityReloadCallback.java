/*
 * When the app reports a result, calls fetchTransactions on the details object held by the owning
 * BonusTransactionCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityReloadCallback implements AppController.ResultListener {

    final BonusTransactionCallback owner;

    ActivityReloadCallback(BonusTransactionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.details.fetchTransactions();
    }
}
