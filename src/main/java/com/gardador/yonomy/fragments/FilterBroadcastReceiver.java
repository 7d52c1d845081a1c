package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.MessageLogger;

/**
 * Copies reward filter values from the broadcast into the fragment, then reloads rewards using
 * them.
 */
class FilterBroadcastReceiver extends BroadcastReceiver {

    FilterBroadcastReceiver(LeaderboardRewardsFragment fragment){
        f = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Every key comes from a string resource. A missing extra sets that filter to null,
        // clearing any earlier value rather than keeping it.
        f.bronzeFilter=intent.getStringExtra(f.getResources().getString(R.string.bundle_bronze_selected));
        f.silverFilter=intent.getStringExtra(f.getResources().getString(R.string.bundle_silver_selected));
        f.silverYupeeRangeFilter=intent.getStringExtra(f.getResources().getString(R.string.bundle_yupee_range_selected));
        f.silverYupeeStartFilter=intent.getStringExtra(f.getResources().getString(R.string.bundle_yupee_start_range));
        f.silverYupeeEndFilter=intent.getStringExtra(f.getResources().getString(R.string.bundle_yupee_end_range));

        f.bronzeYupeeRangeFilter=intent.getStringExtra(f.getResources().getString(R.string.bundle_bronze_yupee_range_selected));
        f.bronzeYupeeStartFilter=intent.getStringExtra(f.getResources().getString(R.string.bundle_bronze_yupee_start_range));
        f.bronzeYupeeEndFilter=intent.getStringExtra(f.getResources().getString(R.string.bundle_bronze_yupee_end_range));
        f.soldOutFilter=intent.getStringExtra(f.getResources().getString(R.string.bundle_include_sold_out_reward));

        f.cardIdFilter=intent.getStringExtra(f.getResources().getString(R.string.bundle_card_ids));


        f.appliedFilter=intent.getStringExtra(f.getResources().getString(R.string.bundle_filter_applied));

        // Logs only the tier, range and sold-out values. Card ids and the applied flag are not
        // included.
        MessageLogger.log("values==","=="+ f.bronzeFilter +"=="+ f.silverFilter +
                "=="+ f.silverYupeeRangeFilter +"=="+ f.silverYupeeStartFilter +
                "=="+ f.silverYupeeEndFilter +"=="+ f.bronzeYupeeRangeFilter +
                "=="+ f.bronzeYupeeStartFilter +"=="+ f.bronzeYupeeEndFilter +
                "=="+ f.soldOutFilter);
        // The reload runs last, after every filter field has been assigned.
        f.loadRewards();
    }

    final LeaderboardRewardsFragment f;
}
