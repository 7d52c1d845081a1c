package com.gardador.yonomy.activities;

/**
 * Posted task that reloads the earnings on the activity when it runs.
 */
class RefreshEarningRunnable implements Runnable {

    final ActivityMyEarningBidAndEarn activityMyHistory;

    RefreshEarningRunnable(ActivityMyEarningBidAndEarn activityMyHistory) {
        this.activityMyHistory = activityMyHistory;
    }

    @Override
    public void run() {
        activityMyHistory.setupRateDialog();
    }
}
