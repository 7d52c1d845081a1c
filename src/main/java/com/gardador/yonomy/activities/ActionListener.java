package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Shows the owning callback's summary when the app reports a result.
 */
class ActionListener implements AppController.ResultListener {

    final ChallengeSummaryCallback owner;

    ActionListener(ChallengeSummaryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.summary.quitChallenge();
    }
}
