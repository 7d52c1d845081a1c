/*
 * Click handler for one bid row that reports the bid's amount and contest pool id through the
 * adapter's activity, but only when the bid is not marked unique.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoSubmitBid;

class BidClickListener implements View.OnClickListener {
    final BidCenterAdapter owner;
    final PojoSubmitBid.Data.USER_ALL_BIDS bid;

    BidClickListener(BidCenterAdapter owner, PojoSubmitBid.Data.USER_ALL_BIDS bid) {
        this.owner = owner;
        this.bid = bid;
    }

    @Override
    public void onClick(View view) {
        // A unique flag of exactly "1" makes the click do nothing; any other value, such as "0",
        // triggers the report.
        if (!bid.getIS_UNIQUE().equals("1")) {
            owner.activity.reportInvalidBid(bid.getBID_AMOUNT(), bid.getCONTEST_POOL_ID());
        }
    }
}
