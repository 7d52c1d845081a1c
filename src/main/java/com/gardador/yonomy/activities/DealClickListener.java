/*
 * Click handler for one deal result row. For a deal that was neither cancelled nor left
 * unattempted, it stores the deal's contest pool id on the adapter's page and then opens that
 * pool.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;

class DealClickListener implements View.OnClickListener {
    final DealResultsAdapter adapter;
    final PojoResultsPerUserDeal.Datum datum;
    DealClickListener(DealResultsAdapter dealResultsAdapter, PojoResultsPerUserDeal.Datum datum1) {
        adapter = dealResultsAdapter;
        datum = datum1;
    }
    @Override
    public void onClick(View view) {
        // Cancelled or not attempted deals have no contest pool to open
        if (datum.getCANCELLED() == 1 || datum.getNOTATTEMPTED() == 1) {
            return;
        } else {
            // The id is stored on the page first so it is in place when openContestPool runs.
            adapter.page.contestPoolId = datum.getCONTESTPOOLID();
            adapter.page.openContestPool();
            return;
        }
    }
}
