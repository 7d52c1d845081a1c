/*
 * Counts down the wait before an OTP can be resent on the mobile sign-up screen. Each tick shows
 * the minutes and seconds left, and at the end the screen offers a resend and turns the mobile
 * fields back on.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class OtpCountDownTimer2 extends CountDownTimer {
        final ActivitySignUpWithMobile mobile;

        OtpCountDownTimer2(ActivitySignUpWithMobile mobile, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mobile = mobile;
        }

        @Override
        public void onFinish() {
            mobile.timerText.setText("Resend OTP!");
            mobile.otpCountDownTimer.cancel();
            // otpAutoFilled is set before setMobileFieldsEnabled(true) runs, and every tick clears it again.
            mobile.otpAutoFilled = true;
            mobile.setMobileFieldsEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds are the remainder after whole minutes and are not zero-padded, so 75,000 ms
            // shows "1:15 secs" and 65,000 ms shows "1:5 secs".
            String text = "" + String.format(
                    "%d:%d secs",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            mobile.timerText.setText(text);
            mobile.otpAutoFilled = false;
        }
    }
