/*
 * Receives the filter choices chosen elsewhere and copies them from the intent's string extras
 * into the filter fields of LeaderboardRewardsFragment. It then logs most of them and reloads the
 * rewards list. Each extra key is a string resource, so the sender must build the intent with the
 * same resource strings.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.MessageLogger;

class FilterBroadcastReceiver extends BroadcastReceiver {

    FilterBroadcastReceiver(LeaderboardRewardsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // getStringExtra returns null for any key the sender left out, so a missing choice sets
        // the matching field to null rather than keeping its old value.
        fragment.bronzeFilter=intent.getStringExtra(fragment.getResources().getString(R.string.bundle_bronze_selected));
        fragment.silverFilter=intent.getStringExtra(fragment.getResources().getString(R.string.bundle_silver_selected));
        fragment.silverYupeeRangeFilter=intent.getStringExtra(fragment.getResources().getString(R.string.bundle_yupee_range_selected));
        fragment.silverYupeeStartFilter=intent.getStringExtra(fragment.getResources().getString(R.string.bundle_yupee_start_range));
        fragment.silverYupeeEndFilter=intent.getStringExtra(fragment.getResources().getString(R.string.bundle_yupee_end_range));

        fragment.bronzeYupeeRangeFilter=intent.getStringExtra(fragment.getResources().getString(R.string.bundle_bronze_yupee_range_selected));
        fragment.bronzeYupeeStartFilter=intent.getStringExtra(fragment.getResources().getString(R.string.bundle_bronze_yupee_start_range));
        fragment.bronzeYupeeEndFilter=intent.getStringExtra(fragment.getResources().getString(R.string.bundle_bronze_yupee_end_range));
        fragment.soldOutFilter=intent.getStringExtra(fragment.getResources().getString(R.string.bundle_include_sold_out_reward));

        // Card ids and the applied-filter marker are read as well but are left out of the log line
        // below.
        fragment.cardIdFilter=intent.getStringExtra(fragment.getResources().getString(R.string.bundle_card_ids));


        fragment.appliedFilter=intent.getStringExtra(fragment.getResources().getString(R.string.bundle_filter_applied));

        MessageLogger.log("values==","=="+ fragment.bronzeFilter +"=="+ fragment.silverFilter +
                "=="+ fragment.silverYupeeRangeFilter +"=="+ fragment.silverYupeeStartFilter +
                "=="+ fragment.silverYupeeEndFilter +"=="+ fragment.bronzeYupeeRangeFilter +
                "=="+ fragment.bronzeYupeeStartFilter +"=="+ fragment.bronzeYupeeEndFilter +
                "=="+ fragment.soldOutFilter);
        // Runs only after every field has been assigned, so loadRewards sees the complete new
        // filter set.
        fragment.loadRewards();
    }

    final LeaderboardRewardsFragment fragment;
}
