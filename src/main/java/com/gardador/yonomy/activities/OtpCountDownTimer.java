/*
 * Drives the OTP resend countdown on ActivityLoginWithOtp. Each tick shows the time left and
 * blocks resending. When the timer finishes, it shows "Resend OTP!", cancels the activity's
 * otpCountDown, allows resending and enables the inputs again.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class OtpCountDownTimer extends CountDownTimer {
    final ActivityLoginWithOtp activity;

    /**
     * Per CountDownTimer, millisInFuture is the total duration and countDownInterval the tick
     * interval, both in milliseconds.
     */
    OtpCountDownTimer(ActivityLoginWithOtp loginWithOtp, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = loginWithOtp;
    }

    @Override
    public void onFinish() {
        activity.timeText.setText("Resend OTP!");
        activity.otpCountDown.cancel();
        activity.canResendOtp = true;
        activity.setInputsEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are what remains after whole minutes and are not zero-padded, so 65000 ms left
        // shows "1:5 secs".
        this.activity.timeText.setText("" + String.format("%d:%d secs", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))}));
        this.activity.canResendOtp = false;
    }
}
