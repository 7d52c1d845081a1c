package com.gardador.yonomy.activities;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class OtpCountDownTimer extends CountDownTimer {
    final ActivityLoginWithOtp activity;

    /**
     * Per CountDownTimer, j is the total duration and j1 the tick interval, both in milliseconds.
     */
    OtpCountDownTimer(ActivityLoginWithOtp loginWithOtp, long j, long j1) {
        super(j, j1);
        this.activity = loginWithOtp;
    }

    @Override
    public void onFinish() {
        activity.timeText.setText("Resend OTP!");
        activity.otpCountDown.cancel();
        // Resending is allowed only after the countdown ends; each tick clears the flag again.
        activity.canResendOtp = true;
        activity.setInputsEnabled(true);
    }

    @Override
    public void onTick(long j) {
        // Shows whole minutes and leftover seconds without zero padding: 125000 ms gives "2:5
        // secs".
        this.activity.timeText.setText("" + String.format("%d:%d secs", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(j)))}));
        this.activity.canResendOtp = false;
    }
}
