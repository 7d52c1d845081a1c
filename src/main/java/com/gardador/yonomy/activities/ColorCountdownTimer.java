/*
 * Drives the pre-game countdown of ActivityGameConfusedColor. Each tick shows the whole seconds
 * left and prepares the countdown sound. On finish it hides the seconds label, shows "Go!", stops
 * the sound and posts a ReloadRunnable 400 ms later.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

class ColorCountdownTimer extends CountDownTimer {
    final ActivityGameConfusedColor color;

    ColorCountdownTimer(ActivityGameConfusedColor colorActivity, long delay, long interval) {
        super(delay, interval);
        this.color = colorActivity;
    }

    @Override
    public void onFinish() {
        color.secondsText.setVisibility(View.GONE);
        color.countDownText.setText("Go!");
        color.stopCountdownSound();
        new Handler().postDelayed(new ReloadRunnable(this), 400);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left shows "2".
        color.countDownText.setText(String.valueOf(millisUntilFinished / 1000));
        color.prepareCountdownSound();
    }
}
