/*
 * Result listener that asks the owner's notification object to fetch the user's quiz again once
 * the app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityStopCallback2 implements AppController.ResultListener {

    final ChallengeNotificationResponseCallback2 owner;

    ActivityStopCallback2(ChallengeNotificationResponseCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.notification.fetchUserQuiz();
    }
}
