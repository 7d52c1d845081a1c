package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;

/**
 * "My Bids" on a bid-contest result row: asks for the bids made in that pool. Cancelled or
 * not-attempted entries open nothing.
 */
class ResultsDealClickListener implements View.OnClickListener {

    final ResultsAdapter adapter;
    final PojoResultsPerUserDeal.Datum datum;

    ResultsDealClickListener(ResultsAdapter adapter, PojoResultsPerUserDeal.Datum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }

    @Override
    public void onClick(View v) {
        if (datum.getCANCELLED() != 1 && datum.getNOTATTEMPTED() != 1) {
            adapter.activity.contestPoolId = datum.getCONTESTPOOLID();
            adapter.activity.fetchMyBids();
        }
    }
}
