/*
 * Every broadcast it receives calls loadUpcomingDeals on the upcoming-deals list. Neither the
 * context nor the intent is read, so all broadcasts to it trigger the same reload.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the upcoming deals on "show_deal_list_page".
 */
class ShowDealListPageReceiver extends BroadcastReceiver {
    final ActivityMyDealUpcomingList list;

    ShowDealListPageReceiver(ActivityMyDealUpcomingList list) {
        this.list = list;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        list.loadUpcomingDeals();
    }
}
