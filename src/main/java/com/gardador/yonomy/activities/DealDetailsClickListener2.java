/*
 * Click listener bound to one deal's data. A tap calls joinDeal on the deal details activity with
 * that data and an empty string.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoDealDetails;

class DealDetailsClickListener2 implements View.OnClickListener {
    final ActivityDealDetails activity;
    final PojoDealDetails.Data dealData;

    DealDetailsClickListener2(ActivityDealDetails activityDealDetails, PojoDealDetails.Data data) {
        this.activity = activityDealDetails;
        this.dealData = data;
    }

    @Override
    public void onClick(View v) {
        activity.joinDeal(dealData,"");
    }
}
