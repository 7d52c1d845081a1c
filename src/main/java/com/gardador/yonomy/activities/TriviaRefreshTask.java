/*
 * Shows the trivia loader and, 1500 ms later, runs the next-question runnable built around this
 * task.
 */
package com.gardador.yonomy.activities;

import android.os.Handler;

class TriviaRefreshTask implements Runnable {
    final ActivityGameModeCashTrivia owner;

    TriviaRefreshTask(ActivityGameModeCashTrivia activity) {
        owner = activity;
    }

    @Override
    public void run() {
        // A SHOWSUM of "1" shows the loader with an empty message. Any other value shows the
        // "Loading Next Question" text.
        if (owner.contest.getData().getSHOWSUM().equals("1")) {
            owner.appController.showDetailsLoader("");
        } else {
            owner.appController.showDetailsLoader("Loading Next Question..Please Wait");
        }
        // The no-argument Handler binds to the current thread's Looper, so this must run on a
        // thread that has one.
        Handler handler=new Handler();
        Runnable nextQuestion=new CashTriviaNextRunnable(this);
        handler.postDelayed(nextQuestion, 1500L);
    }
}
