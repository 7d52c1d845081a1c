/*
 * Calls setupRateDialog on the my-earnings bid-and-earn screen whenever it is run.
 */
package com.gardador.yonomy.activities;

class RefreshEarningRunnable implements Runnable {

    final ActivityMyEarningBidAndEarn activity;

    RefreshEarningRunnable(ActivityMyEarningBidAndEarn activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupRateDialog();
    }
}
