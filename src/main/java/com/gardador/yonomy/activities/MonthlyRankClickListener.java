/*
 * Opens the profile of the user on a clicked monthly ranking row through appController.searchUser,
 * passing false as its last argument. Without network, it shows the no-internet toast instead.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoDashboard;
import com.gardador.yonomy.util.NoInternetToast;

class MonthlyRankClickListener implements View.OnClickListener {

    final ActivityLearnerDashboard dashboard;
    final PojoDashboard.MonthlyRankung rank;

    MonthlyRankClickListener(ActivityLearnerDashboard dashboard, PojoDashboard.MonthlyRankung monthlyRankung) {
        this.dashboard = dashboard;
        this.rank = monthlyRankung;
    }

    @Override
    public void onClick(View v) {
        if (dashboard.appController.isNetworkAvailable()) {
            // Only open the profile of other users
            if (!dashboard.session.getUserIdNew().equals(rank.getUserID())) {
                dashboard.appController.searchUser(dashboard, rank.getUserID(), false);
            }

        } else {
            NoInternetToast.show(dashboard);
        }
    }
}
