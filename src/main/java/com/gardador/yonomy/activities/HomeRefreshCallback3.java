/*
 * When the controller reports its result, reloads the home data on the page held by the owning
 * BidEarnHomeCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class HomeRefreshCallback3 implements AppController.ResultListener{
    final BidEarnHomeCallback owner;
    HomeRefreshCallback3(BidEarnHomeCallback bidEarnHomeCallback){
        owner = bidEarnHomeCallback;
    }
    @Override
    public void onResult() {
        owner.page.reloadHomeData();
    }
}
