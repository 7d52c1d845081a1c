package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

/**
 * Asks again for the live cards of the chosen area once the security hash has been renewed after
 * an unauthorized reply (the name is the one LiveCardsResponseHandler gives it).
 */
class AdBannerAdapter implements AppController.ResultListener {

    final LiveCardsResponseHandler owner;

    AdBannerAdapter(LiveCardsResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.loadCards(owner.key);
    }
}
