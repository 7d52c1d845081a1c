package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Calls loadData on the holder's details screen once the controller reports a result.
 */
class ContestsRetryCallback implements AppController.ResultListener
{
    final DealDetailsWalletResponseListener activity;

    ContestsRetryCallback(DealDetailsWalletResponseListener activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult ()
    {
        activity.details.refreshWalletBalance();
    }
}
