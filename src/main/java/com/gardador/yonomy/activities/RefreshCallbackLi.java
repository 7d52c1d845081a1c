/*
 * Listener that calls submitRequest on the activity held by the owning ForgotIdResponseListener
 * when the app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshCallbackLi implements AppController.ResultListener {
    final ForgotIdResponseListener owner;

    RefreshCallbackLi(ForgotIdResponseListener forgotIdResponseListener) {
        this.owner = forgotIdResponseListener;
    }

    @Override
    public void onResult() {
        this.owner.activity.submitRequest();
    }
}
