/*
 * This result listener is registered with the app controller after an unauthorized bid purchase,
 * and its onResult body is empty.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class BidCompleteCallback implements AppController.ResultListener {

    final BidResponseHandler responseHandler;

    BidCompleteCallback(BidResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public void onResult() {

    }
}
