/*
 * Runnable that first sets the app controller's isRunning flag to true and then finishes the
 * challenge summary activity.
 */
package com.gardador.yonomy.activities;

class GameChallengeFinishRunnable implements Runnable {
    private final ActivityGameChallengeSummary summary;

    GameChallengeFinishRunnable(ActivityGameChallengeSummary activityGameChallengeSummary) {
        this.summary = activityGameChallengeSummary;
    }

    @Override
    public void run() {
        this.summary.appController.isRunning = true;
        this.summary.finish();
    }
}
