/*
 * When the app controller reports a result, reloads the active pools on the parent's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshUiCallback implements AppController.ResultListener {
    final RefreshHost parent;

    RefreshUiCallback(RefreshHost host) {
        parent = host;
    }

    @Override
    public void onResult() {
        parent.activity.loadActivePools();
    }
}
