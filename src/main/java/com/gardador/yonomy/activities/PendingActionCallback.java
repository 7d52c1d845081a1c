/*
 * On AppController's result, retries the pouch purchase on the wrapped learning ad callback's
 * activity with the unlock value that callback stored.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PendingActionCallback implements AppController.ResultListener {
    final LearningAdCallback owner;

    PendingActionCallback(LearningAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        this.owner.activity.purchasePouch(this.owner.yupeesUnlock);
    }
}
