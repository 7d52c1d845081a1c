/*
 * Controller result listener that reloads contest data for the leaderboard activity, passing that
 * activity's current launch intent.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AppRefreshCallback2 implements AppController.ResultListener {
  final LeaderboardResponseCallback2 holder;

  AppRefreshCallback2(LeaderboardResponseCallback2 holder) {
    this.holder = holder;
  }

  @Override
  public void onResult() {
    holder.activity.fetchContestData(holder.activity.getIntent());
  }
}
