/*
 * Drives the countdown on the confused-colors details screen. Each tick writes the remaining time
 * as hours, minutes and seconds, and at the end the screen shows zeros and the join button is
 * hidden.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.TimeUnit;

class ConfusedColorsCountDownTimer extends CountDownTimer {
        final ActivityGameConfusedColorsDetails details;

        ConfusedColorsCountDownTimer(ActivityGameConfusedColorsDetails details, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.details = details;
        }

        @Override
        public void onFinish() {
            details.timerText.setText("00:00:00");
            // Once time runs out, the join button is no longer offered.
            details.joinButton.setVisibility(View.GONE);
            details.countDownTimer.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Minutes and seconds are remainders after whole hours and minutes are removed. For
            // example, 3,725,000 ms gives 1 h, 62−60 = 2 min and 3725−3720 = 5 s, shown as
            // "01:02:05". Hours are not capped at two digits.
            String text = "" + String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            details.timerText.setText(text);
        }
    }
