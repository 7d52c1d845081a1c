/*
 * Timer task that posts a shrink step to the game-mode handler on each tick and cancels the timer
 * after the sixth.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import java.util.TimerTask;

class ModeBlinkTimerTask extends TimerTask {
  final ActivityGameMode mode;

  final View view;

  private int ticks;

  ModeBlinkTimerTask(ActivityGameMode mode, View view) {
    this.mode = mode;
    this.view = view;
  }

  @Override
  public void run() {
    mode.handler.post(new LayoutResizeTask(this));
    // Six resize steps are posted before the cancel, so each dimension shrinks by 6 × 50 = 300
    // pixels in all.
    ticks += 1;
    // stop shrinking after six ticks
    if (ticks == 6) {
      mode.scheduledTimer.cancel();
    }
  }
}
