/*
 * Runnable that loads the next page of the my-contest list. It increments the current page, then
 * requests contests for whichever tab indicator is visible, checked in the order past, live,
 * upcoming. The network is checked only for page one, where a missing connection shows the
 * internet dialog instead.
 */
package com.gardador.yonomy.activities;

import android.util.Log;
import android.view.View;

import com.gardador.yonomy.utils.NetworkUtils;

class MyContestRefreshTask implements Runnable {

    final ActivityMyContestGeneric activity;

    MyContestRefreshTask(ActivityMyContestGeneric activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Incrementing first means a current page of 0 fetches page 1. The page stays incremented
        // even if the load fails or no tab is visible.
        activity.currentPage++;
        Log.d("LIST-DATA::", "Fetch Page-" + activity.currentPage);

        try {
            if (activity.currentPage == 1) {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if (activity.pastTabIndicator.getVisibility() == View.VISIBLE) {
                        activity.loadContests("PAST");
                    } else if (activity.activeTabIndicator.getVisibility() == View.VISIBLE) {
                        activity.loadContests("LIVE");
                    } else if (activity.upcomingTabIndicator.getVisibility() == View.VISIBLE) {
                        activity.loadContests("UPCOMING");
                    }
                } else {
                    activity.app.showInternetDialog(activity);
                }
            } else {
                if (activity.pastTabIndicator.getVisibility() == View.VISIBLE) {
                    activity.loadContests("PAST");
                } else if (activity.activeTabIndicator.getVisibility() == View.VISIBLE) {
                    activity.loadContests("LIVE");
                } else if (activity.upcomingTabIndicator.getVisibility() == View.VISIBLE) {
                    activity.loadContests("UPCOMING");
                }
            }
        } catch (Exception e) {
            activity.app.hideLoader();
            e.printStackTrace();
        }
        // The loading flag is cleared whether the request started, threw or found no visible tab,
        // so another page can always be requested afterwards.
        activity.loading = false;
    }
}
