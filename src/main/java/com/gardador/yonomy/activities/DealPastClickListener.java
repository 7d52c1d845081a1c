package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealPastList;

class DealPastClickListener implements View.OnClickListener {
    final PastDealAdapter adapter;
    final PojoMyDealPastList.Datum val;

    DealPastClickListener(PastDealAdapter pastDealAdapter, PojoMyDealPastList.Datum daraItem) {
        this.adapter = pastDealAdapter;
        this.val = daraItem;
    }

    @Override
    public void onClick(View v) {
        if (this.val.getCANCELLED() != 1 && this.val.getNOTATTEMPTED() != 1) {
            this.adapter.activity.contestPoolId = this.val.getCONTESTPOOLID();
            this.adapter.activity.loadMyBids();
        }

    }
}
