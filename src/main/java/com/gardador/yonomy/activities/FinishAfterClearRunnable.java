/*
 * Task that broadcasts refresh requests for past contests and for past deal contests, then
 * finishes the activity held by the PaytmTransactionResponseHandler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.BroadcastHelper;

class FinishAfterClearRunnable implements Runnable {
	final PaytmTransactionResponseHandler activity;
	FinishAfterClearRunnable(PaytmTransactionResponseHandler activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		new BroadcastHelper().sendRefreshPastContests(activity.activity);
		new BroadcastHelper().sendRefreshPastContestsDeal(activity.activity);
		activity.activity.finish();
	}
}
