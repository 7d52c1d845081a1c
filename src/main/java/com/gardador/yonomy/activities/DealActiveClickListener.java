/*
 * Click handler for a deal row that opens the reward break-up screen for that deal's contest set.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealActiveList;

class DealActiveClickListener implements View.OnClickListener {
    final DealUpcomingAdapter adapter;
    final PojoMyDealActiveList.Datum datum;

    DealActiveClickListener(DealUpcomingAdapter adapter, PojoMyDealActiveList.Datum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }

    @Override
    public void onClick(View v) {
        // A null or empty contest set ID is sent as "0", so the contest_set_id extra is present on
        // every launch.
        adapter.list.startActivity(new Intent(adapter.list, ActivityRewardBreakUpPageDeal.class)
                .putExtra("contest_set_id", 
                        !TextUtils.isEmpty(datum.getCONTESTSETID()) ? 
                        datum.getCONTESTSETID() : "0"));
    }
}
