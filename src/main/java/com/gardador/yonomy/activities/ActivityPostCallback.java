/*
 * Result listener that, once the app controller reports a result, cancels the owner's pending
 * request on its connection using the owner's request id and view.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityPostCallback implements AppController.ResultListener {

    final ConnectionResponseCallback owner;

    ActivityPostCallback(ConnectionResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.connection.cancelRequest(owner.requestId, owner.view);
    }
}
