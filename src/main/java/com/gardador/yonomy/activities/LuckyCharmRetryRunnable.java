/*
 * Loads the next page of lucky-charm winners, then clears the activity's loading flag.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.NetworkUtils;

class LuckyCharmRetryRunnable implements Runnable {
    final ActivityLuckyCharmWinners owner;

    LuckyCharmRetryRunnable(ActivityLuckyCharmWinners activityLuckyCharmWinners){
        owner = activityLuckyCharmWinners;
    }
    @Override
    public void run() {
        // The page number goes up before loading, so a value of 0 becomes page 1. Only page 1
        // checks the network; with no network, the activity registers itself as the controller's
        // listener. loading is cleared even when the load throws.
        owner.currentPage++;
        try {
            if (owner.currentPage == 1) {
                if(NetworkUtils.isNetworkAvailable(owner.context)) {
                    owner.loadPage(owner.currentPage);
                }else{
                    owner.appController.setListener(owner);
                }
            } else {
                owner.loadPage(owner.currentPage);
            }
        } catch (Exception e) {
            owner.appController.hideLoader();
            e.printStackTrace();
        }
        owner.loading = false;
    }
}
