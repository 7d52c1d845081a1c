/*
 * Runs the pre-contest countdown on the color count game screen. Each tick shows the whole seconds
 * left and prepares the countdown sound. On finish, the seconds label is hidden, "Go!" is shown,
 * the sound is stopped, and a DelayedHomeRefreshTask is posted.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

class GameColorCountTimer extends CountDownTimer {
    final ActivityGameColorCount activity;

    GameColorCountTimer(ActivityGameColorCount activityGameColorCount,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activityGameColorCount;
    }

    @Override
    public void onFinish() {
        activity.secTextView.setVisibility(View.GONE);
        activity.tv_count_down_timer.setText("Go!");
        activity.stopCountdownSound();
        // "Go!" stays on screen for 400 ms before the contest starts.
        new Handler().postDelayed(new DelayedHomeRefreshTask(this), 400);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left shows "2", and anything under 1000 ms shows
        // "0".
        activity.tv_count_down_timer.setText("" + millisUntilFinished / 1000);
        activity.prepareCountdownSound();
    }
}
