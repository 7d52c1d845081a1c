package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Retry hook that reissues updatePassword with the PIN held by the parent listener.
 */
class BidRetryCallback implements AppController.ResultListener {

    final ResetPinResultListener resetListener;

    BidRetryCallback(ResetPinResultListener resetListener){
        this.resetListener = resetListener;
    }

    @Override
    public void onResult() {
        resetListener.activity.updatePassword(resetListener.email);
    }
}
