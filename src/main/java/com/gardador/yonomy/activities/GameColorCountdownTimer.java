/*
 * Per-question countdown for the color-count game: each tick updates the activity's elapsed time
 * and a seconds:milliseconds label, and under five seconds starts the time-up warning a single
 * time. On finish it clears the warning, resets the tick sound, shows 00:000, disables the options
 * and submits answer -1.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.CountdownTimer;

import java.util.concurrent.TimeUnit;

class GameColorCountdownTimer extends CountdownTimer {
    final ActivityGameColorCount activity;
    final String seconds;

    GameColorCountdownTimer(ActivityGameColorCount activity, 
                            long millisInFuture, long countDownInterval, 
                            boolean first, String seconds) {
        super(millisInFuture, countDownInterval, first);
        this.activity = activity;
        this.seconds = seconds;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.timeTaken = (int) millisUntilFinished;
        // Elapsed time is the full allowance minus what remains, e.g. seconds "20" with 12,345 ms
        // left gives 20,000 - 12,345 = 7,655; seconds must parse as an integer.
        activity.timeTaken = (Integer.parseInt(seconds) * 1000) - activity.timeTaken;
        int round = Math.round(millisUntilFinished / 1000.0f);
        if (round != activity.startTime) {
            // Rounds to whole seconds and drops full minutes, e.g. 12,345 ms rounds to 12 and
            // leaves 12; recomputed only when the rounded value changes.
            activity.startTime = round - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
        }
        // At exactly 20 seconds the millisecond part is forced to 000; other ticks show the
        // remainder, e.g. "12:345".
        if (activity.startTime * 1000 == 20000) {
            activity.tv_timer_text.setText(String.format("%02d", activity.startTime) + ":" + String.format("%03d", 0));
        } else {
            activity.tv_timer_text.setText(String.format("%02d", activity.startTime) + ":" + String.format("%03d", millisUntilFinished % 1000));
        }
        // Clearing submitQuestion lets this block run once per question; the tick sound plays only
        // while the activity is visible.
        if (millisUntilFinished < 5000 && activity.submitQuestion) {
            if (ActivityGameColorCount.isActivityVisible) {
                activity.playTickSound();
            }
            activity.submitQuestion = false;
            activity.timeoutAnimation.setBackgroundResource(R.drawable.time_up_animation);
            activity.timeoutAnimation.setVisibility(View.VISIBLE);
            activity.timeoutAnimation.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.blink));
        }
    }

    @Override
    public void onFinish() {
        activity.timeoutAnimation.setVisibility(View.GONE);
        activity.timeoutAnimation.clearAnimation();
        activity.stopTickSound();
        activity.prepareTickSound();
        activity.tv_timer_text.setText("00:000");
        activity.setOptionsEnabled(false);
        try {
            // Exceptions from submitting the timed-out answer are logged.
            activity.submitAnswer(-1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
