package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class EarningChannelRetryCallback implements AppController.ResultListener{
    final EarningChannelCallback owner;


    EarningChannelRetryCallback(EarningChannelCallback owner) {
        this.owner = owner;
    }


    @Override
    public void onResult() {
        // Calls loadEarningChannels on the page again once the app controller reports a result.
        owner.page.loadEarningChannels();
    }


}
