package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Retry hook that reissues resetPin with the email held by the parent listener.
 */
class BidRetryCallback implements AppController.ResultListener {

    final ResetPinResultListener bid;

    BidRetryCallback(ResetPinResultListener bid){
        this.bid = bid;
    }

    @Override
    public void onResult() {
        bid.activity.resetPin(bid.email);
    }
}
