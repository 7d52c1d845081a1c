/*
 * Drives the resend-OTP countdown on the first change-mobile-number step. Each tick writes the
 * remaining time and blocks resending. When the countdown ends, the text switches to a resend
 * prompt, resending is allowed and verify is re-enabled.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class OtpCountDownTimer3 extends CountDownTimer {

    final ActivityChangeMobileNoStep1 activityChangeMobileNoStep1;

    OtpCountDownTimer3(ActivityChangeMobileNoStep1 activityChangeMobileNoStep1,
                       long millisInFuture,
                       long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activityChangeMobileNoStep1 = activityChangeMobileNoStep1;
    }

    @Override
    public void onFinish() {
        activityChangeMobileNoStep1.timerText.setText("Resend OTP!");
        activityChangeMobileNoStep1.countDownTimer.cancel();
        activityChangeMobileNoStep1.canResend = true;
        activityChangeMobileNoStep1.setVerifyEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are the remainder after whole minutes, with no zero padding. For example, 75,000
        // ms shows "1:15 secs" and 65,000 ms shows "1:5 secs".
        activityChangeMobileNoStep1.timerText.setText("" + String.format("%d:%d secs",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        activityChangeMobileNoStep1.canResend = false;
    }
}
