package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ContestPoolReceiver extends BroadcastReceiver {
    final ActivityLeaderBoardBidAndEarn earn;

    ContestPoolReceiver(ActivityLeaderBoardBidAndEarn earn) {
        this.earn = earn;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("contest_pool_id")) {
            earn.fetchContestData(intent);
        }
    }
}
