package com.gardador.yonomy.activities;

import com.gardador.yonomy.R;

/**
 * Tells the bidder that bonus bids stay locked until the deal is confirmed.
 */
class BidCenterLockRunnable implements Runnable {
    final ActivityBidCenter center;

    BidCenterLockRunnable(ActivityBidCenter center) {
        this.center = center;
    }

    @Override
    public void run() {
        center.showMessageDialog(center.getString(R.string.text_bonus_bid_locked_information));
    }
}
