/*
 * When the app controller reports a result, tells the cards screen of the owning
 * YupeeCardsCallback to fetch cards.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshListener implements AppController.ResultListener {

    final YupeeCardsCallback owner;

    RefreshListener(YupeeCardsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.cards.fetchCards();
    }
}
