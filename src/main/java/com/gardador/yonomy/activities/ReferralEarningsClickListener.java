/*
 * Opens the next level of the earning network when a tapped entry has child users. It passes the
 * entry's total earning, earner name, top-level user id, and a level label one above the current
 * level.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoEarningNetworkBasedOnLevel;

class ReferralEarningsClickListener implements View.OnClickListener {
    final ReferralEarningsAdapter adapter;
    final PojoEarningNetworkBasedOnLevel.UserReferralEarnings referralEarnings;

    ReferralEarningsClickListener(ReferralEarningsAdapter adapter, PojoEarningNetworkBasedOnLevel.UserReferralEarnings referralEarnings) {
        this.adapter = adapter;
        this.referralEarnings = referralEarnings;
    }

    @Override
    public void onClick(View v) {

        if (referralEarnings.getHasChildUsers().equals("1")) {
            // The label is built from currentLevel + 1, so at level 2 a tap opens "Level 3".
            // Entries whose flag is anything other than "1" ignore the tap.
            adapter.activity.startActivity(new Intent(adapter.activity, ActivityYourEarningNetwork.class).putExtra("total_earning", referralEarnings.getTotalEarning()).putExtra("level", "Level " + String.valueOf(adapter.activity.currentLevel + 1)).putExtra("total_earning_from", referralEarnings.getEarnFromName()).putExtra("top_level_user_id", referralEarnings.getTopLevelUserId()));
        }
    }
}
