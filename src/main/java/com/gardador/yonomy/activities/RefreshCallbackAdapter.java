/*
 * When AppController reports a result, runs callEnablerYupeeTransaction on the page held by the
 * wrapped HomePageResultCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshCallbackAdapter implements AppController.ResultListener {
    final HomePageResultCallback callback;

    RefreshCallbackAdapter(HomePageResultCallback pageCallback) {
        this.callback = pageCallback;
    }

    @Override
    public void onResult() {
        callback.page.callEnablerYupeeTransaction();
    }
}
