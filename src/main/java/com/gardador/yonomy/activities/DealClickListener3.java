/*
 * Handles a tap on a past contest entry in ContestPoolAdapter. Entries flagged as cancelled or not
 * attempted (value 1) are ignored; any other entry stores its contest pool id on the adapter's
 * activity.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealPastList;

class DealClickListener3 implements android.view.View.OnClickListener {
    final PojoMyDealPastList.Datum datum;
    final ContestPoolAdapter adapter;

    DealClickListener3(ContestPoolAdapter contestPoolAdapter, PojoMyDealPastList.Datum datum) {
        adapter = contestPoolAdapter;
        this.datum = datum;
    }

    @Override
    public void onClick(View view) {
        if (datum.getCANCELLED() == 1 || datum.getNOTATTEMPTED() == 1)
            return;
        else {
            adapter.activityMyContestGeneric.contestPoolId = datum.getCONTESTPOOLID();
            return;
        }
    }
}
