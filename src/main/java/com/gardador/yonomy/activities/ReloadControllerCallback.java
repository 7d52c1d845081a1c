/*
 * Controller listener that, when called back, reloads the detail of the page held by the wrapped
 * lucky charm response callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadControllerCallback implements AppController.ResultListener {
    private final LuckyCharmResponseCallback activity;

    ReloadControllerCallback(LuckyCharmResponseCallback luckyCharmResponseCallback) {
        activity = luckyCharmResponseCallback;
    }

    public void onResult() {
        activity.page.loadDetail();
    }
}
