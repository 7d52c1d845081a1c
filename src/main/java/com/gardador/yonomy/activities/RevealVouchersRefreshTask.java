/*
 * Timer task that posts the activity's slide runnable to its handler, so each timer run does the
 * slide on the handler's thread rather than the timer thread.
 */
package com.gardador.yonomy.activities;

import java.util.TimerTask;

class RevealVouchersRefreshTask extends TimerTask {

	final ActivityRevealOnlineCodeVouchers activity;

	RevealVouchersRefreshTask(ActivityRevealOnlineCodeVouchers activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.post(activity.slideRunnable);
	}
}
