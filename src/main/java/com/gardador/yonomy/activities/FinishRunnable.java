/*
 * When run, finishes the contest transaction activity it holds.
 */
package com.gardador.yonomy.activities;

class FinishRunnable implements Runnable {

    FinishRunnable(ActivityContestTransaction activity) {
        transactionActivity = activity;
    }

    final ActivityContestTransaction transactionActivity;

    @Override
    public void run() {

        transactionActivity.finish();
    }
}
