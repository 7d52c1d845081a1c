package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Asks again for the current page of past pools once the security hash has been renewed after
 * an unauthorized reply.
 */
class ContestDetailRefreshCallback implements AppController.ResultListener {

    final ContestPastCallback owner;

    ContestDetailRefreshCallback(ContestPastCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.contest.fetchPools(owner.contest.pageIndex);
    }
}
