/*
 * Drives the deal-details countdown. Each tick writes the remaining time as zero-padded hours,
 * minutes and seconds into the activity's timer text. On finish it shows 00:00:00, hides the join
 * button and cancels the activity's timer.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.TimeUnit;

class DealCountdownTimer extends CountDownTimer {

    final ActivityDealDetails activity;

    DealCountdownTimer(ActivityDealDetails activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.timerText.setText("00:00:00");
        activity.joinDealButton.setVisibility(View.GONE);
        activity.countDownTimer.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes and seconds are the remainders after whole hours and whole minutes. For example,
        // 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown as
        // 01:02:05.
        activity.timerText.setText("" + String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
    }
}
