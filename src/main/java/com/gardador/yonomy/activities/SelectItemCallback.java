/*
 * When the app controller reports a result, has the activity held by the area categories listener
 * load contest cards for that listener's channel id.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class SelectItemCallback implements AppController.ResultListener {

    final AreaCategoriesResponseListener addressHolder;

    SelectItemCallback(AreaCategoriesResponseListener addressHolder) {
        this.addressHolder = addressHolder;
    }

    @Override
    public void onResult() {
        addressHolder.activity.loadContestCards(addressHolder.channelId);
    }
}
