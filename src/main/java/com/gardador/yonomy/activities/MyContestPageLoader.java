/*
 * Runnable that loads the next page of past contests. It increments the activity's page index,
 * fetches that page and finally clears the loading flag, even if the fetch throws.
 */
package com.gardador.yonomy.activities;

import android.util.Log;

import com.gardador.yonomy.utils.NetworkUtils;

class MyContestPageLoader implements Runnable {
    private final ActivityMyContestPast activity;

    MyContestPageLoader(ActivityMyContestPast activityMyContestPast) {
        activity = activityMyContestPast;
    }

    @Override
    public void run() {
        activity.pageIndex++;
        Log.d("LIST-DATA::", "Fetch Page-" + activity.pageIndex);
        try {
            // The network is checked only for the first page. If page 1 is requested while
            // offline, the internet dialog is shown and the index stays at 1. Later pages call
            // fetchPools directly.
            if (activity.pageIndex == 1) {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    activity.fetchPools(activity.pageIndex);
                } else {
                    activity.appController.showInternetDialog(activity);
                }
            } else {
                activity.fetchPools(activity.pageIndex);
            }
        } catch (Exception e) {
            activity.appController.hideLoader();
            e.printStackTrace();
        }
        activity.loading = false;
    }
}
