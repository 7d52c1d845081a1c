package com.gardador.yonomy.activities;

/**
 * Button listener of the rate dialog on the bid-and-earn earnings screen; the dialog closes itself
 * and no button needs more.
 */
class MyEarningBidAndEarnListener implements hotchemi.android.rate.OnClickButtonListener {
    final ActivityMyEarningBidAndEarn owner;

    MyEarningBidAndEarnListener(ActivityMyEarningBidAndEarn owner) {
        this.owner = owner;
    }

    @Override
    public void onClickButton(int which) {
    }
}
