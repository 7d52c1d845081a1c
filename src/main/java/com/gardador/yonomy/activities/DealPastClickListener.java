/*
 * Loads the user's bids for a past deal row when it is tapped, skipping rows flagged (value 1) as
 * cancelled or not attempted.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealPastList;

class DealPastClickListener implements View.OnClickListener {
    final PastDealAdapter adapter;
    final PojoMyDealPastList.Datum deal;

    DealPastClickListener(PastDealAdapter pastDealAdapter, PojoMyDealPastList.Datum dealItem) {
        this.adapter = pastDealAdapter;
        this.deal = dealItem;
    }

    @Override
    public void onClick(View v) {
        if (this.deal.getCANCELLED() != 1 && this.deal.getNOTATTEMPTED() != 1) {
            // Storing the pool id first means the activity field names the tapped row's pool by
            // the time loadMyBids is called.
            this.adapter.activity.contestPoolId = this.deal.getCONTESTPOOLID();
            this.adapter.activity.loadMyBids();
        }

    }
}
