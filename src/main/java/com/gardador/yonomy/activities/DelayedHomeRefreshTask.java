/*
 * Runnable that starts the color contest on the activity held by the color-count timer.
 */
package com.gardador.yonomy.activities;

class DelayedHomeRefreshTask implements Runnable {
  final GameColorCountTimer holder;

  DelayedHomeRefreshTask(GameColorCountTimer holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    holder.activity.startColorContest();
  }
}
