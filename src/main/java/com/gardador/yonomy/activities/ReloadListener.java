/*
 * When the app controller reports a result, reloads the page held by the owning
 * BidAndEarnResponseCallback2.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadListener implements AppController.ResultListener {

    final BidAndEarnResponseCallback2 owner;

    ReloadListener(BidAndEarnResponseCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.page.reload();
    }
}
