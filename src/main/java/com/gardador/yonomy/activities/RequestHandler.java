/*
 * Each broadcast it receives resets the deal contests' page counter to 1 and reloads page 1. The
 * intent's extras are not read, so the card comes from contests.cardId.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the deal contests from page 1 when "show_deal_list_page" is broadcast.
 */
class RequestHandler extends BroadcastReceiver {
    final ActivityDealContests contests;

    RequestHandler(ActivityDealContests contests) {
        this.contests = contests;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        contests.currentPage = 1;
        contests.loadContests(contests.cardId, 1);
    }
}
