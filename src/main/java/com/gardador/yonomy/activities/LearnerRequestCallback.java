package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Retries handleAuthToken with the owner's stored token once the app reports a result.
 */
class LearnerRequestCallback implements AppController.ResultListener {

    final ContributionAuthCallback owner;

    LearnerRequestCallback(ContributionAuthCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.contribution.submitChallengeSummary(owner.token);
    }
}
