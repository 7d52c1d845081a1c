/*
 * Countdown timer that writes the time left into the summary screen's contest-ends label as hours,
 * minutes and seconds, and shows zeros when it finishes.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class GameSummaryCountdownTimer extends CountDownTimer {
    final ActivityGameSummaryConfusedColor owner;

    GameSummaryCountdownTimer(ActivityGameSummaryConfusedColor owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.contestEndsIn.setText("00:00:00");
        owner.timer.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes and seconds are what remains after whole hours and whole minutes are removed;
        // e.g. 3,725,000 ms gives 1 h, 62 − 60 = 2 min and 3,725 − 3,720 = 5 s, shown as 01:02:05.
        owner.contestEndsIn.setText("" + String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
    }
}
