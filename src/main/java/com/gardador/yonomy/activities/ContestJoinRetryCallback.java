package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Rebuilds the mode JSON from the quit flag kept on the original callback.
 */
class ContestJoinRetryCallback implements AppController.ResultListener {
    /**
     * Target action wrapper.
     */
    final GameModeCallback owner;

    /**
     * Bind to handler.
     */
    ContestJoinRetryCallback(GameModeCallback invoker) {
       this.owner = invoker;
    }

    @Override
    public void onResult() {
        owner.activity.submitChallengeSummary(owner.quit);
    }
}
