/*
 * Timer task that posts a resize runnable to the game mode screen's handler on each run.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import java.util.TimerTask;

class GameModeBlinkTask extends TimerTask {
  final ActivityGameMode mode;
  final View view;
  private int count = 0;

  GameModeBlinkTask(ActivityGameMode mode, View view) {
    this.mode = mode;
    this.view = view;
  }

  @Override public void run() {
    mode.handler.post(new GameModeResizeRunnable(this));
    count += 1;
    // After the sixth run the whole shared timer is cancelled, so at most six resizes are posted.
    if (count == 6) {
      mode.scheduledTimer.cancel();
    }
  }
}
