/*
 * Rejects the challenge whose key is held by the owning callback once the app controller reports a
 * result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadTaskCallback implements AppController.ResultListener {
    final ChallengeNotificationCallback3 owner;

    ReloadTaskCallback(ChallengeNotificationCallback3 owner){
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.rejectChallenge(owner.challengeKey);
    }
}
