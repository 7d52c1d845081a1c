/*
 * Posted task that loads the question fragment into the game mode activity. It skips the load once
 * the activity is finishing, and it prints any exception instead of letting it escape.
 */
package com.gardador.yonomy.activities;

class GameModeRunnable implements Runnable {
    final ActivityGameMode activity;

    GameModeRunnable(ActivityGameMode activityGameMode) {
        this.activity = activityGameMode;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            try {
                activity.loadQuestionFragment();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
