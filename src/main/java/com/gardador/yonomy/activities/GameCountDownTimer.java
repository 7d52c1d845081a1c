/*
 * Drives the game's countdown display. Each tick records elapsed time on the activity, writes
 * seconds and milliseconds to the timer text, and below five seconds starts the time-up animation
 * once. Finishing stops the sound, disables the options and submits an answer of -1.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.CountdownTimer;

import java.util.concurrent.TimeUnit;

class GameCountDownTimer extends CountdownTimer {
  final ActivityGameConfusedColor activity;
  final String durationText;

  GameCountDownTimer(ActivityGameConfusedColor activity, long time, long interval, boolean start, String duration) {
    super(time, interval, start);
    this.activity = activity;
    this.durationText = duration;
  }

  @Override
  public void onTick(long millis) {

    // timeTaken becomes total duration minus time left, so a duration of "20" with 12,500 ms left
    // gives 20,000 - 12,500 = 7,500 ms. durationText must parse as an integer or parseInt throws.
    activity.timeTaken = (int) millis;
    int finalTimeTaken = Integer.parseInt(durationText) * 1000;
    activity.timeTaken = finalTimeTaken - activity.timeTaken;
    float secondsLeft = millis / 1000f;
    if (Math.round(secondsLeft) != activity.startTime) {
      // startTime holds the whole seconds left within the current minute, so 12,500 ms rounds to
      // 13, minus 0 minutes, which gives 13.
      activity.startTime = Math.round(secondsLeft) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
    }
    // At exactly 20 seconds the millisecond part is shown as 000.
    if ((activity.startTime * 1000) == 20000)
      activity.timerText.setText(String.format("%02d", activity.startTime) + ":" + String.format("%03d", 0));
    else
      activity.timerText.setText(String.format("%02d", activity.startTime) + ":" + String.format("%03d", millis % 1000));

    // isReady acts as a one-shot flag, so the animation and the tick sound start only on the first
    // tick below 5,000 ms.
    if ((millis) < 5000 && activity.isReady) {

      if (ActivityGameConfusedColor.isActivityStarted)
        activity.playTickSound();

      activity.isReady = false;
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
      // Any exception from submitting is caught and only printed.
      activity.submitAnswer(-1);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
