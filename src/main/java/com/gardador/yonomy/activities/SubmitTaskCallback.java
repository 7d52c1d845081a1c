/*
 * Accepts the connection request on the owner's owner, using the owning callback's connection id
 * and view, once the app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class SubmitTaskCallback implements AppController.ResultListener {
    final ConnectionAcceptCallback owner;

    SubmitTaskCallback(ConnectionAcceptCallback owner){
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.acceptRequest(owner.connectionId, owner.view);
    }
}
