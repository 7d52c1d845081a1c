/*
 * Countdown for the OTP step of a mobile-number change. Each tick shows the time left and clears
 * otpReceived; on finish the timer sets it, shows a resend prompt and enables the verify button.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class OtpCountdownTimer extends CountDownTimer {
   final ActivityChangeMobileNoStep2 step;

   OtpCountdownTimer(ActivityChangeMobileNoStep2 step, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.step = step;
   }

   @Override
   public void onFinish() {
      this.step.timerText.setText("Resend OTP!");
      this.step.countDownTimer.cancel();
      this.step.otpReceived = true;
      this.step.setVerifyButtonEnabled(true);
   }

   /**
    * With 75,000 ms left, minutes is 1 and seconds is 75 - 60 = 15, so the text reads "1:15 secs";
    * seconds are not zero-padded, so 65,000 ms reads "1:5 secs".
    */
   @Override
   public void onTick(long millisUntilFinished) {
      // Shows the remaining time as minutes:seconds
      this.step.timerText.setText("" + String.format("%d:%d secs",
            Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
            Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                  - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
      this.step.otpReceived = false;
   }
}
