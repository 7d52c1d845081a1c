package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Sends submitChallengeSummary again with the owner's stored flag once the app reports a result.
 */
class LearnerRequestCallback implements AppController.ResultListener {

    final ContributionAuthCallback owner;

    LearnerRequestCallback(ContributionAuthCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.contribution.submitChallengeSummary(owner.quitFlag);
    }
}
