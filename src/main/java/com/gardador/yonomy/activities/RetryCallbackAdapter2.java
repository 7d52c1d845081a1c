/*
 * When AppController reports a result, calls loadBanners on the parent held by the wrapped
 * WinningBannersCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RetryCallbackAdapter2 implements AppController.ResultListener {
    final WinningBannersCallback callback;

    RetryCallbackAdapter2(WinningBannersCallback winningBannersCallback) {
        this.callback = winningBannersCallback;
    }

    @Override
    public void onResult() {
        callback.parent.loadBanners();
    }
}
