/*
 * Timer task that posts the details page's slider runnable to its slider handler, so the slider
 * work runs on that handler's thread and not on the timer thread.
 */
package com.gardador.yonomy.activities;

import java.util.TimerTask;

class LeaderboardRewardsRefreshTask extends TimerTask {
	final ActivityLeaderboardRewardsDetails details;
	LeaderboardRewardsRefreshTask(ActivityLeaderboardRewardsDetails details) {
		this.details = details;
	}

	@Override
	public void run() {
		details.sliderHandler.post(details.sliderRunnable);
	}
}
