/*
 * Runnable that advances the activity's currentPage and loads that page of deal contests, undoing
 * the step when it skips a request. Page 1 resets contestList and needs a network connection.
 * Later pages load only within totalPages and while no page load is in progress. The loading flag
 * is cleared at the end in every case.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;

import java.util.ArrayList;

class DealContestsPageFetcher implements Runnable {

    final ActivityDealContests contests;

    DealContestsPageFetcher(ActivityDealContests contests){
        this.contests = contests;
    }

    @Override
    public void run() {
        MessageLogger.log("okhttp LIST-DATA::", "Fetch Page-"+contests.currentPage);
        // The counter is incremented before the checks, so a first run starting from page 0
        // fetches page 1.
        contests.currentPage++;
        try{
            if (contests.currentPage == 1) {
                if (NetworkUtils.isNetworkAvailable(contests)) {
                    contests.contestList = new ArrayList<>();
                    MessageLogger.log("okhttp ===", "template call==check internet connection");
                    contests.loadContests(contests.cardId, contests.currentPage);
                } else {
                    contests.appController.showInternetDialog(contests);
                    // Undoing the increment lets the next run try page 1 again.
                    contests.currentPage--;
                }
            } else {
                MessageLogger.log("okhttp ===", "template call==do not check internet connection");
                // Example: with totalPages 3, a run that reaches currentPage 4 requests nothing.
                if (contests.totalPages >= contests.currentPage) {
                    if (!contests.loadingNextPage) {
                        contests.loadContests(contests.cardId, contests.currentPage);
                    } else {
                        contests.currentPage--;
                    }
                }
            }
        }catch (Exception e){
            contests.appController.hideLoader();
            e.printStackTrace();
        }
        contests.loading = false;
    }
}
