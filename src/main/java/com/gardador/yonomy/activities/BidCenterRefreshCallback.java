package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Loads the card's leaderboard again once the security hash has been revalidated.
 */
class BidCenterRefreshCallback implements AppController.ResultListener {
    final CardDetailsResponseListener2 owner;

    BidCenterRefreshCallback(CardDetailsResponseListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.details.loadRankingDashboard();
    }
}
