package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealActiveList;

/**
 * Row tap of an upcoming deal. Like the rows of the active and past lists, the row itself opens
 * nothing: its buttons do.
 */
class DealUpcomingClickListener implements View.OnClickListener {
    final DealUpcomingAdapter adapter;
    final PojoMyDealActiveList.Datum datum;

    DealUpcomingClickListener(DealUpcomingAdapter adapter, PojoMyDealActiveList.Datum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }

    @Override
    public void onClick(View view) {
    }
}
