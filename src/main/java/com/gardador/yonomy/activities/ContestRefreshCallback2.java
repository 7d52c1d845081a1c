/*
 * On AppController's result, updates the silver balance on the wrapped callback's activity using
 * the response value that callback kept.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRefreshCallback2 implements AppController.ResultListener {
    final BuySilverBalanceCallback owner;

    ContestRefreshCallback2(BuySilverBalanceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        this.owner.activity.updateSilverBalance(this.owner.responseValue);
    }
}
