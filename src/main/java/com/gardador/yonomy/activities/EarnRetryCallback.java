/*
 * Controller listener that calls fetchStates on the code object held by its invite-code listener
 * when the controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class EarnRetryCallback implements AppController.ResultListener {

    final InviteCodeResponseListener2 pageHolder;

    EarnRetryCallback(InviteCodeResponseListener2 pageHolder) {
        this.pageHolder = pageHolder;
    }

    @Override
    public void onResult() {
        this.pageHolder.code.fetchStates();
    }
}
