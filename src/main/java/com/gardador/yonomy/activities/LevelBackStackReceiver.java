/*
 * On a broadcast it finishes its level activity. While the session's back-stack count is above 1,
 * it decrements the count and sends another "clear_back_stack" broadcast. Example: a count of 3
 * becomes 2 and then 1, and the chain stops there.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

class LevelBackStackReceiver extends BroadcastReceiver {
  final ActivityPrepAndEarnAreaLevel level;

  LevelBackStackReceiver(ActivityPrepAndEarnAreaLevel level) {
    super();
    this.level = level;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    level.finish();
    if (level.session.getBackStackCount() > 1) {
      level.session.setBackStackCount(level.session.getBackStackCount() - 1);
      LocalBroadcastManager.getInstance(level).sendBroadcast(new Intent("clear_back_stack"));
    }
  }
}
