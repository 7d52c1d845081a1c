package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealActiveList;

/**
 * The start / resume bidding button of an active deal: opens the bid center of its pool. A row
 * without a pool id does nothing.
 */
class MyDealActiveClickListener implements View.OnClickListener {
    final ActiveDealListAdapter adapter;
    final PojoMyDealActiveList.Datum datum;

    MyDealActiveClickListener(ActiveDealListAdapter adapter, PojoMyDealActiveList.Datum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(datum.getCONTESTPOOLID())) {
            adapter.activity.startActivity(new Intent(adapter.activity, ActivityBidCenter.class)
                    .putExtra("contest_pool_id", datum.getCONTESTPOOLID()));
        }
    }
}
