package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Retry hook that reissues updatePassword with the PIN held by the parent listener.
 */
class BidRetryCallback implements AppController.ResultListener {

    final ResetPinResultListener bid;

    BidRetryCallback(ResetPinResultListener bid){
        this.bid = bid;
    }

    @Override
    public void onResult() {
        bid.activity.updatePassword(bid.email);
    }
}
