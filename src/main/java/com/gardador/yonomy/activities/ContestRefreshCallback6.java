/*
 * Controller listener that, when its result arrives, has the wallet details handler's activity
 * call requestWalletDetails.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRefreshCallback6 implements AppController.ResultListener {
    private final WalletDetailsResponseHandler host;

    ContestRefreshCallback6(WalletDetailsResponseHandler host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        host.activity.requestWalletDetails();
    }
}
