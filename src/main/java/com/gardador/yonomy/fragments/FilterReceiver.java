/*
 * Broadcast receiver that copies a filter selection into AnyTimeRewardsFragment and then reloads
 * the rewards. Each value is read as a string extra whose key comes from a string resource, so the
 * sender must use the same resource keys. Every broadcast overwrites all the fields, and an extra
 * missing from the intent sets its field to null.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.MessageLogger;

class FilterReceiver extends BroadcastReceiver {
    final AnyTimeRewardsFragment fragment;
    FilterReceiver(AnyTimeRewardsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {

        // getResources needs the fragment to be attached to a context when the broadcast arrives.
        fragment.bronzeSelected = intent.getStringExtra(fragment.getResources().getString(R.string.bundle_bronze_selected));
        fragment.silverSelected = intent.getStringExtra(fragment.getResources().getString(R.string.bundle_silver_selected));
        fragment.yupeeRangeSelected = intent.getStringExtra(fragment.getResources().getString(R.string.bundle_yupee_range_selected));
        fragment.yupeeStartRange = intent.getStringExtra(fragment.getResources().getString(R.string.bundle_yupee_start_range));
        fragment.yupeeEndRange = intent.getStringExtra(fragment.getResources().getString(R.string.bundle_yupee_end_range));

        fragment.bronzeYupeeRangeSelected = intent.getStringExtra(fragment.getResources().getString(R.string.bundle_bronze_yupee_range_selected));
        fragment.bronzeYupeeStartRange = intent.getStringExtra(fragment.getResources().getString(R.string.bundle_bronze_yupee_start_range));
        fragment.bronzeYupeeEndRange = intent.getStringExtra(fragment.getResources().getString(R.string.bundle_bronze_yupee_end_range));

        fragment.includeSoldOut = intent.getStringExtra(fragment.getResources().getString(R.string.bundle_include_sold_out_reward));

        // filterApplied is stored like the others but is not part of the log line below.
        fragment.filterApplied  = intent.getStringExtra(fragment.getResources().getString(R.string.bundle_filter_applied));


        MessageLogger.log("values==", "=="+ fragment.bronzeSelected+"=="+ fragment.silverSelected+"=="+
                fragment.yupeeRangeSelected+"=="+fragment.yupeeStartRange+"=="+fragment.yupeeEndRange+"=="
                +fragment.bronzeYupeeRangeSelected+"=="+fragment.bronzeYupeeStartRange+"=="+fragment.bronzeYupeeEndRange+
                "=="+ fragment.includeSoldOut);

        // The reload runs last, after all ten fields have been updated from this intent.
        fragment.loadRewards();
    }
}
