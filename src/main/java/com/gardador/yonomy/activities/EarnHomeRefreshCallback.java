/*
 * When the app controller reports its result, retries the reward card request with the mode saved
 * on the wrapped EarnYupeeCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class EarnHomeRefreshCallback implements AppController.ResultListener {
    /**
     * Target action wrapper.
     */
    final EarnYupeeCallback owner;

    /**
     * Bind to handler.
     */
    EarnHomeRefreshCallback(EarnYupeeCallback invoker) {
        this.owner = invoker;
    }

    @Override
    public void onResult() {
        // If the request throws, the loader is hidden so it does not stay on screen, and the error
        // is logged.
        try {
            owner.activity.requestRewardCards(owner.mode);

        } catch (Exception e) {
            owner.activity.appController.hideLoader();
            e.printStackTrace();
        }
    }
}
