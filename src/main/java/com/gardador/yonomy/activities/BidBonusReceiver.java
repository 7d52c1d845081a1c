/*
 * Broadcast receiver that copies the "bonus_bid" string extra of each received intent into the
 * page's bonus bid text view.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BidBonusReceiver extends BroadcastReceiver {

    final ActivityBidAndEarnHomePage page;

    BidBonusReceiver(ActivityBidAndEarnHomePage page){
        super();
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A null intent leaves the text unchanged; an intent without the extra passes null to
        // setText.
        if (intent != null) {
            page.bonusBidText.setText(intent.getStringExtra("bonus_bid"));
        }

    }
}
