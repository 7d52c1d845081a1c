/*
 * Countdown for the deal details screen that shows the time left as hours:minutes:seconds and
 * reloads the deal when it reaches zero.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class DealDetailsCountdownTimer extends CountDownTimer {

	final ActivityDealDetails activity;

	DealDetailsCountdownTimer(ActivityDealDetails activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		// On finish the text is pinned to zero and the activity's timer is cancelled before the
		// deal is fetched again.
		activity.timerText.setText("00:00:00");
		activity.countDownTimer.cancel();
		activity.fetchDealDetails();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Minutes and seconds subtract what the larger units already show. For example, 3,723,000
		// ms gives 1 h, 62 − 60 = 2 min and 3723 − 3720 = 3 s, so "01:02:03". Hours have no cap,
		// so 100 hours shows "100".
		activity.timerText.setText("" + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
	}
}
