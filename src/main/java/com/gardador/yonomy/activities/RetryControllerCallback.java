/*
 * Controller listener that reloads offers on the cards activity held by the wrapped filter
 * callback. If the reload throws, the loader is hidden and the error is logged.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RetryControllerCallback implements AppController.ResultListener {
    private final OfferFilterCallback activity;

    RetryControllerCallback(OfferFilterCallback offerFilterCallback) {
        activity = offerFilterCallback;
    }

    public void onResult() {
        try {
            activity.cardsActivity.loadOffers();
        } catch (Exception e) {
            activity.cardsActivity.appController.hideLoader();
            e.printStackTrace();
        }
    }
}
