/*
 * Retry target for ForgotPinResultCallback: onResult calls submitRequest on the object held in the
 * handler's pin field.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadRetryCallback3 implements AppController.ResultListener {
    final ForgotPinResultCallback handler;

    ReloadRetryCallback3(ForgotPinResultCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        handler.pin.submitRequest();
    }
}
