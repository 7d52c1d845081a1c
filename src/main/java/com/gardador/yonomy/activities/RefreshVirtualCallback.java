/*
 * Result listener that, when onResult fires, sends the remind-later challenge request again
 * through the owning notification callback's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshVirtualCallback implements AppController.ResultListener {
    final ChallengeNotificationResponseCallback owner;

    RefreshVirtualCallback(ChallengeNotificationResponseCallback challengeNotificationResponseCallback) {
        this.owner = challengeNotificationResponseCallback;
    }

    @Override
    public void onResult() {
        owner.activity.remindLaterChallengeRequest();
    }
}
