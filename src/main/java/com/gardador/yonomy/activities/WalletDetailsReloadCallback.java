/*
 * Controller listener that reloads the rupee and yupee balances on the wallet-details listener's
 * activity when the controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class WalletDetailsReloadCallback implements AppController.ResultListener {

    final WalletDetailsResponseListener pageHolder;

    WalletDetailsReloadCallback(WalletDetailsResponseListener pageHolder) {
        this.pageHolder = pageHolder;
    }

    @Override
    public void onResult() {
        this.pageHolder.activity.loadRupeesAndYupees();
    }
}
