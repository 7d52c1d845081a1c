/*
 * Runnable that shows the rate dialog on the earnings screen when run.
 */
package com.gardador.yonomy.activities;

class MyEarningRefreshRunnable implements Runnable {

	final ActivityMyEarning activity;

	MyEarningRefreshRunnable(ActivityMyEarning activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showRateDialog();
	}
}
