/*
 * When the controller signals a result, asks the deal details screen held by the wallet response
 * listener to refresh the wallet balance.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestsRetryCallback implements AppController.ResultListener
{
    final DealDetailsWalletResponseListener walletListener;

    ContestsRetryCallback(DealDetailsWalletResponseListener walletListener)
    {
        this.walletListener = walletListener;
    }

    @Override
    public void onResult ()
    {
        walletListener.details.refreshWalletBalance();
    }
}
