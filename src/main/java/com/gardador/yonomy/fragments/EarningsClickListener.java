/*
 * Logs an analytics event for the wallet earnings tap, then opens ActivityMyYenEarning from the
 * rupee details fragment.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityMyYenEarning;
import com.gardador.yonomy.utils.AppUtils;

class EarningsClickListener implements View.OnClickListener{
    private final RupeeDetailsFragment fragment;

    EarningsClickListener(RupeeDetailsFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        // The event is logged in its own try block, so a logging failure does not block the
        // navigation.
        try {
            AppUtils.logEvent(this.fragment.getActivity(), "Rupee Yen earnings tapped(wallet)");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RupeeDetailsFragment rupeeDetailsFragment = this.fragment;
        rupeeDetailsFragment.startActivity(new Intent(rupeeDetailsFragment.getActivity(), ActivityMyYenEarning.class));
    }
}
