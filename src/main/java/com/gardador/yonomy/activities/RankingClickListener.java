/*
 * Opens a search for another user from a monthly ranking row when the network is up, and shows a
 * no-internet toast otherwise.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoDashboard;
import com.gardador.yonomy.util.NoInternetToast;

class RankingClickListener implements View.OnClickListener {

  final ActivityLearnerDashboard dashboard;
  final PojoDashboard.MonthlyRankung ranking;

  RankingClickListener(ActivityLearnerDashboard dashboard, PojoDashboard.MonthlyRankung ranking) {
    this.dashboard = dashboard;
    this.ranking = ranking;
  }

  @Override
  public void onClick(View v) {
    if (dashboard.appController.isNetworkAvailable()) {
      String currentUserId = dashboard.session.getUserId();
      // Tapping the current user's own row does nothing.
      if (!currentUserId.equals(ranking.getUserID())) {
        dashboard.appController.searchUser(dashboard, ranking.getUserID(), false);
      }
    } else {
      NoInternetToast.show(dashboard);
    }
  }
}
