/*
 * When the app controller reports a result, reloads the ranking dashboard using the card id and
 * card name carried by the wrapped response handler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class BidCenterRefreshCallback2 implements AppController.ResultListener {
    /**
     * The handler whose own owner, card id and card name are read at call time, so the reload uses
     * their values as of onResult rather than at construction.
     */
    final ParameterizedResponseHandler owner;

    BidCenterRefreshCallback2(ParameterizedResponseHandler handler) {
        owner=handler;
    }

    @Override
    public void onResult() {
        owner.owner.loadRankingDashboard(owner.cardId, owner.cardName);
    }
}
