/*
 * Counts down on the bid center screen, writing the time left into its timer text each tick and
 * showing the quit dialog with the starting-price message when time runs out.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;

import com.gardador.yonomy.R;

import java.util.concurrent.TimeUnit;

class BidCountdownTimer2 extends CountDownTimer {

    final ActivityBidCenter center;

    BidCountdownTimer2(ActivityBidCenter center, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.center = center;
    }

    @Override
    public void onFinish() {
        center.showQuitDialog(center.getResources().getString(R.string.bidding_startting_price));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes and seconds are reduced by subtracting the whole larger units already counted:
        // 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, shown as
        // 01:02:05.
        center.timerText.setText("" + String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
    }
}
