/*
 * Click handler for one deal result row that, unless the entry's cancelled or not-attempted flag
 * equals 1, stores the row's contest pool id on the page and loads the bids.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;

class DealResultClickListener implements View.OnClickListener {

    final DealResultsAdapter2 adapter;
    final PojoResultsPerUserDeal.Datum datum;

    DealResultClickListener(DealResultsAdapter2 adapter, PojoResultsPerUserDeal.Datum datum){
        this.adapter = adapter;
        this.datum = datum;
    }

    @Override
    public void onClick(View v) {
        if(datum.getCANCELLED() != 1 && datum.getNOTATTEMPTED() != 1){
            adapter.page.contestPoolId = datum.getCONTESTPOOLID();
            adapter.page.loadMyBids();
        }
    }
}
