/*
 * Controller result listener that has the home page, reached through its parent wallet details
 * callback, call requestRupeesAndYupees again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class HomeRefreshCallback implements AppController.ResultListener {

    final WalletDetailsCallback parent;

    HomeRefreshCallback(WalletDetailsCallback parent){
        this.parent = parent;
    }

    @Override
    public void onResult() {

        parent.homePage.requestRupeesAndYupees();
    }
}
