/*
 * Opens the user search for the person behind a monthly ranking entry on the learner dashboard.
 * Tapping one's own entry, matched by the session user id, does nothing, and without a network
 * connection a no-internet toast is shown instead.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoDashboard;
import com.gardador.yonomy.util.NoInternetToast;

class LearnerRankClickListener implements View.OnClickListener {
    final ActivityLearnerDashboard dashboard;
    final PojoDashboard.MonthlyRankung monthlyRankung;

    LearnerRankClickListener(ActivityLearnerDashboard activityLearnerDashboard, PojoDashboard.MonthlyRankung monthlyRankung) {
        this.dashboard = activityLearnerDashboard;
        this.monthlyRankung = monthlyRankung;
    }

    @Override
    public void onClick(View view) {
        if (dashboard.appController.isNetworkAvailable()) {
            // session.getUserId() is dereferenced, so it must not be null here.
            if (!dashboard.session.getUserId().equals(monthlyRankung.getUserID())) {
                dashboard.appController.searchUser(dashboard, monthlyRankung.getUserID(), false);
            }
        } else {
            NoInternetToast.show(dashboard);
        }
    }
}
