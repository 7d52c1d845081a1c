package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Sends the rejection again once the security hash has been revalidated.
 */
class ChallengeNotificationRefreshCallback implements AppController.ResultListener {
    final ChallengeNotificationCallback2 owner;

    ChallengeNotificationRefreshCallback(ChallengeNotificationCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.rejectChallengeRequest();
    }
}
