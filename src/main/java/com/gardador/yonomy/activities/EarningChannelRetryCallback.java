package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class EarningChannelRetryCallback implements AppController.ResultListener{
    final EarningChannelCallback owner;


    EarningChannelRetryCallback(EarningChannelCallback owner) {
        this.owner = owner;
    }


    @Override
    public void onResult() {
        // Calls loadCashChannels on the activity again once the app controller reports a result.
        owner.owner.loadCashChannels();
    }


}
