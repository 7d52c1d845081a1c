/*
 * When the app controller reports its result, replays the card action through
 * ActivityBidAndEarnHomePage.handleCardAction, using the activity, message and content type stored
 * on the wrapped BidEarnCardsCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class BidAndEarnRefreshCallback implements AppController.ResultListener {
    /**
     * Target action wrapper.
     */
    final BidEarnCardsCallback target;

    /**
     * Bind to handler.
     */
    BidAndEarnRefreshCallback(BidEarnCardsCallback invoker) {
        this.target = invoker;
    }

    @Override
    public void onResult() {
        ActivityBidAndEarnHomePage.handleCardAction(target.activity,target.message,target.contentType);
    }
}
