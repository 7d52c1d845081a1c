/*
 * When the app reports a result, passes the owning callback's stored data and contestId to the
 * details object's joinContest.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestDetailsCallback implements AppController.ResultListener {

    final ContestJoinCallback owner;

    ContestDetailsCallback(ContestJoinCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.details.joinContest(owner.data, owner.contestId);
    }
}
