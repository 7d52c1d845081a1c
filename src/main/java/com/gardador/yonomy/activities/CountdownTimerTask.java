/*
 * Pre-game countdown for the color palette game that shows whole seconds and prepares the sound on
 * each tick, then shows "Go!" and starts a delayed follow-up.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

class CountdownTimerTask extends CountDownTimer {
    final ActivityGameColorPalette palette;

    CountdownTimerTask(ActivityGameColorPalette palette, long totalTime, long interval) {
        super(totalTime, interval);
        this.palette = palette;
    }

    @Override
    public void onFinish() {
        palette.secondsText.setVisibility(View.GONE);
        palette.countDownText.setText("Go!");
        palette.stopCountdownSound();
        // The follow-up runnable gets this timer and runs 400 ms after "Go!" appears.
        new Handler().postDelayed(new ConnectionReloadRunnable(this), 400);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left displays "2".
        palette.countDownText.setText("" +
                millisUntilFinished / 1000);
        palette.prepareCountdownSound();
    }
}
