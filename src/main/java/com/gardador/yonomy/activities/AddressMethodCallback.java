package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AddressMethodCallback implements AppController.ResultListener {

    final YtaxContributionResponseListener addressHolder;

    AddressMethodCallback(YtaxContributionResponseListener addressHolder) {
        this.addressHolder = addressHolder;
    }

    @Override
    public void onResult() {
        // Repeats the Ytax contribution fetch with the text the owning listener kept.
        addressHolder.activity.requestUserCategories(addressHolder.text);
    }
}
