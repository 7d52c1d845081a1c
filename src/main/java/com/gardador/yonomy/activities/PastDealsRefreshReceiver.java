/*
 * Each broadcast it receives resets the past-deals list to page 1. The page counter and the held
 * deals are reset before loadPastDeals(1) is called, so the request starts from a cleared state.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the past deals from page 1 on "refresh_past_contests_deal".
 */
class PastDealsRefreshReceiver extends BroadcastReceiver {
    final ActivityMyDealPastList list;

    PastDealsRefreshReceiver(ActivityMyDealPastList list) {
        this.list = list;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        list.currentPage = 1;
        list.pastDeals.clear();
        list.loadPastDeals(1);
    }
}
