package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * AppController listener; on result it asks the held page to send the forgot-PIN request again.
 */
class VoidRetryCallback implements AppController.ResultListener {

    final ForgotPinResponseListener pageHolder;

    VoidRetryCallback(ForgotPinResponseListener pageHolder) {
        this.pageHolder = pageHolder;
    }

    @Override
    public void onResult() {
        this.pageHolder.activity.submitRequest();
    }
}
