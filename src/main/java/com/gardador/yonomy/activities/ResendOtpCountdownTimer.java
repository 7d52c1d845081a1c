/*
 * Counts down the wait before an OTP can be resent on the post-invite-code screen. Each tick shows
 * the remaining time and sets otpSent to false. On finish, the label reads Resend OTP!, otpSent
 * turns true and the inputs are enabled again.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class ResendOtpCountdownTimer extends CountDownTimer {
    final ActivityPostInviteCode activity;

    ResendOtpCountdownTimer(ActivityPostInviteCode activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.timeText.setText("Resend OTP!");
        this.activity.otpTimer.cancel();
        this.activity.otpSent = true;
        this.activity.setInputsEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are the remainder after whole minutes: 95000 ms gives 1 minute and 95 − 60 = 35
        // seconds, shown as 1:35 secs. Seconds are not zero-padded, so 65000 ms shows 1:5 secs.
        String hms = "" + String.format("%d:%d secs",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        this.activity.timeText.setText("" + hms);
        this.activity.otpSent = false;
    }
}
