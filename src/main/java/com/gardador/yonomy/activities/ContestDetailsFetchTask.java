package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;

/**
 * Loads the next page of contest entries.
 */
class ContestDetailsFetchTask implements Runnable {
    final ActivityContestDetails activity;

    ContestDetailsFetchTask(ActivityContestDetails activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The page counter goes up before the connectivity check and is stepped back when
        // offline, so an offline attempt does not move on a page.
        this.activity.currentPage++;
        MessageLogger.log("ActivityDetails::::", "fatchData--" + this.activity.currentPage + "====");
        try {
            if (NetworkUtils.isNetworkAvailable(this.activity)) {
                this.activity.loadEntries(this.activity.currentPage);
            } else {
                this.activity.currentPage--;
                this.activity.appController.showInternetDialog(this.activity);
            }
        } catch (Exception e) {
            this.activity.appController.hideLoader();
            e.printStackTrace();
        }
        // The loading flag is cleared on every path, errors included.
        this.activity.isLoadingEntries = false;
    }
}
