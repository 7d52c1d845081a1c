package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Repeats the challenge invite with the same topic and challenge ids once the controller reports
 * back.
 */
class ChallengeThroughProfileRetryCallback implements AppController.ResultListener {
    final ChallengeThroughProfileResponseCallback challengeCallback;

    ChallengeThroughProfileRetryCallback(ChallengeThroughProfileResponseCallback challengeCallback) {
        this.challengeCallback = challengeCallback;
    }

    @Override
    public void onResult() {
        challengeCallback.profile.inviteFriendForChallenge(challengeCallback.topicId,challengeCallback.challengeId);
    }
}
