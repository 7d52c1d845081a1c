/*
 * Broadcast receiver that applies a home-page card filter on the yupee home page. For the filter
 * action it switches to the learn tab, copies each filter flag from the intent extras into
 * activity fields and derives filterType from the show-all and filter-applied flags. It then
 * refreshes the learn cards if the network is available, or shows the internet dialog.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config.ContestConstants;
import com.gardador.yonomy.R;

class HomepageFilterReceiver extends BroadcastReceiver {
    final ActivityEarnYupeeHomePage activity;

    HomepageFilterReceiver(ActivityEarnYupeeHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Intents without an action, or with any other action, are ignored.
        if (action != null) {
            if (action.equals(activity.getString(R.string.broadcast_homepage_filter))) {
                activity.showLearnTab();
                //Apply filter and show the list
                activity.filterApplied = intent.getStringExtra(activity.getResources().getString(R.string.bundle_filter_applied));
                // Each extra overwrites its field, so a key missing from the intent leaves that
                // field null.
                activity.cardIds = intent.getStringExtra(activity.getResources().getString(R.string.bundle_card_ids));
                activity.rewardOnlyCards = intent.getStringExtra(activity.getResources().getString(R.string.bundle_reward_only_cards));
                activity.newCards = intent.getStringExtra(activity.getResources().getString(R.string.bundle_new_cards));
                activity.freeCards = intent.getStringExtra(activity.getResources().getString(R.string.bundle_free_cards));
                activity.mostPopularCards = intent.getStringExtra(activity.getResources().getString(R.string.bundle_most_popular_cards));
                activity.paidCardsByYupees = intent.getStringExtra(activity.getResources().getString(R.string.bundle_paid_cards_by_yupees));
                activity.paidCardsByRupees = intent.getStringExtra(activity.getResources().getString(R.string.bundle_paid_cards_by_rupees));
                activity.showAllCards = intent.getStringExtra(activity.getResources().getString(R.string.bundle_show_all_cards));
                // filterType is codeOne only when showAllCards is "0" and filterApplied is "1"
                // (case-insensitive); showAll "0" with filterApplied "0", or showAll "1" with any
                // filterApplied, gives codeZero.
                if (activity.showAllCards.equalsIgnoreCase("0")) {
                    if (activity.filterApplied.equalsIgnoreCase("1")) {
                        activity.filterType = ContestConstants.codeOne;
                    } else {
                        activity.filterType = ContestConstants.codeZero;
                    }
                } else {
                    activity.filterType = ContestConstants.codeZero;
                }
                // Runs only after every field and filterType have been written for this broadcast.
                if (activity.appController.isNetworkAvailable()) {
                    activity.refreshLearnCards();
                } else {
                    activity.appController.showInternetDialog(activity);
                }
            }
        }
    }
}
