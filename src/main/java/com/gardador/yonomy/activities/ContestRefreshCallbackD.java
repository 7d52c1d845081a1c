/*
 * Listener whose onResult calls submitLearnerTransaction on the activity held by the owning
 * MyEarningTransactionCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRefreshCallbackD implements AppController.ResultListener {

    final MyEarningTransactionCallback owner;

    ContestRefreshCallbackD(MyEarningTransactionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.earn.submitLearnerTransaction();
    }
}
