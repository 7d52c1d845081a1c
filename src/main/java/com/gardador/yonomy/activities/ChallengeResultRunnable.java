/*
 * Runnable that opens the share dialog on the challenge-result activity unless its resultShared
 * value is exactly the string "1".
 */
package com.gardador.yonomy.activities;

class ChallengeResultRunnable implements Runnable {
  final ActivityGameModeChallengeResult activity;

  ChallengeResultRunnable(ActivityGameModeChallengeResult activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (!activity.resultShared.equals("1"))
      activity.showShareDialog();
  }
}
