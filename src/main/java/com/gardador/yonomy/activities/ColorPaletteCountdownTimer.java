/*
 * Drives the per-question timer from the base CountdownTimer callbacks. Each tick writes the
 * elapsed time, the whole seconds left and the label back onto the activity. The first tick under
 * five seconds, while canAnswer is still true, starts the warning. Finishing resets the label,
 * disables the options and submits -1.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.CountdownTimer;

/**
 * The question timer of the Color Palette game: shows "ss:mmm", counts the time taken, blinks
 * the time-out warning for the last five seconds and submits no answer (-1) when it runs out.
 */
class ColorPaletteCountdownTimer extends CountdownTimer {
    final ActivityGameColorPalette activity;
    /**
     * Question length in whole seconds as text; it is parsed on every tick, so it must hold digits
     * only.
     */
    final String durationText;

    ColorPaletteCountdownTimer(ActivityGameColorPalette activity, long time, long interval, boolean start, String duration) {
        super(time, interval, start);
        this.activity = activity;
        this.durationText = duration;
    }

    @Override
    public void onTick(long millis) {
        // Elapsed time is the length minus what is left: with "15" and 4321 ms left, timeTaken is
        // 15000 - 4321 = 10679.
        activity.timeTaken = Integer.parseInt(durationText) * 1000L - millis;
        activity.lastTickTime = millis / 1000;
        // For 4321 ms left this prints "04:321": 4 whole seconds, then 321 milliseconds padded to
        // three digits.
        activity.timerText.setText(String.format("%02d", activity.lastTickTime) + ":" + String.format("%03d", millis % 1000));
        // Clearing canAnswer stops this block from running again, so the sound and blink start
        // only once per question.
        if (millis < 5000 && activity.canAnswer) {
            activity.canAnswer = false;
            activity.startTickSound();
            activity.timeoutAnimation.setBackgroundResource(R.drawable.time_up_animation);
            activity.timeoutAnimation.setVisibility(View.VISIBLE);
            activity.timeoutAnimation.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.blink));
        }
    }

    @Override
    public void onFinish() {
        activity.timeoutAnimation.setVisibility(View.GONE);
        activity.stopTickSound();
        activity.prepareTickSound();
        activity.timerText.setText("00:000");
        activity.setOptionsEnabled(false);
        try {
            // -1 stands for no answer; any exception from the submit is only printed, so the
            // timer's finish does not crash.
            activity.submitAnswer(-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
