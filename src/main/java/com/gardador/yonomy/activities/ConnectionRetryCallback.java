/*
 * When AppController reports its result, starts the contest on the activity held by the wrapped
 * confused-colour game callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ConnectionRetryCallback implements AppController.ResultListener {
    final ConfusedColorGameCallback owner;

    ConnectionRetryCallback(ConfusedColorGameCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        this.owner.activity.startContest();
    }
}
