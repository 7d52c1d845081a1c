/*
 * When the app reports a result, calls reloadPage on the page held by the owning MyBidsCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityRetryCallback implements AppController.ResultListener {

    final MyBidsCallback owner;

    ActivityRetryCallback(MyBidsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.page.reloadPage();
    }
}
