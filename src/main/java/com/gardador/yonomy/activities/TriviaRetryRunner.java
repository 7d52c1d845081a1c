/*
 * Reloads the cash-trivia contest state. Any exception is only logged, so a failed load does not
 * propagate to the thread that posted this runnable.
 */
package com.gardador.yonomy.activities;

class TriviaRetryRunner implements Runnable {
    final ActivityGameModeCashTrivia owner;

    TriviaRetryRunner(ActivityGameModeCashTrivia activity) {
        owner=activity;
    }

    @Override
    public void run() {
        try {
            owner.loadContestState();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
