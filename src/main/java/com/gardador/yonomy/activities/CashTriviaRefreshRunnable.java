/*
 * Each time it runs, it calls loadContestState on the held cash trivia activity.
 */
package com.gardador.yonomy.activities;

class CashTriviaRefreshRunnable implements Runnable {

    final ActivityGameModeCashTrivia trivia;

    CashTriviaRefreshRunnable(ActivityGameModeCashTrivia trivia) {
        this.trivia = trivia;
    }

    @Override
    public void run() {
        trivia.loadContestState();
    }
}
