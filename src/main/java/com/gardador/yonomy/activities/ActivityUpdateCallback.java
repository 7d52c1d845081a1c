/*
 * Result listener that reloads templates through the owner's upcoming object whenever the app
 * controller signals a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityUpdateCallback implements AppController.ResultListener {

    final MyContestUpcomingResponseCallback owner;

    ActivityUpdateCallback(MyContestUpcomingResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.upcoming.loadTemplates();
    }
}
