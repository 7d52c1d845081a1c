/*
 * Runnable that loads the next page of the earnings network list. It advances the activity's page
 * counter, fetches that page for the current level and top-level user, and clears the loading flag
 * when done.
 */
package com.gardador.yonomy.activities;

import android.util.Log;

import com.gardador.yonomy.utils.NetworkUtils;

class YourEarningFetchTask implements Runnable {
    final ActivityYourEarningNetwork owner;

    YourEarningFetchTask(ActivityYourEarningNetwork owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.currentPage++;
        Log.d("LIST-DATA::", "Fetch Page-" + owner.currentPage);
        try {
            // Network availability is checked only for the first page; with no network the
            // internet dialog is shown instead, and the counter still advances to 1.
            if (owner.currentPage == 1) {
                if (NetworkUtils.isNetworkAvailable(owner))
                    owner.fetchNetwork(
                            String.valueOf(owner.currentLevel),
                            owner.topLevelUserId,
                            String.valueOf(owner.currentPage)
                    );
                else
                    owner.appController.showInternetDialog(owner);
            } else {
                owner.fetchNetwork(
                        String.valueOf(owner.currentLevel),
                        owner.topLevelUserId,
                        String.valueOf(owner.currentPage)
                );
            }
        } catch (Exception ex) {
            owner.appController.hideLoader();
            ex.printStackTrace();
        }
        // Cleared whether the fetch ran, threw or was skipped, so the flag never stays set after a
        // run.
        owner.isLoading = false;
    }
}
