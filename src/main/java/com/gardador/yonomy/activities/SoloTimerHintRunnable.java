package com.gardador.yonomy.activities;

/**
 * Starts the solo card timer once the first question's type hint has been shown.
 */
class SoloTimerHintRunnable implements Runnable {
    final ActivityGameMode activity;

    SoloTimerHintRunnable(ActivityGameMode activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && activity.soloTimer != null) {
            activity.soloTimer.start();
        }
    }
}
