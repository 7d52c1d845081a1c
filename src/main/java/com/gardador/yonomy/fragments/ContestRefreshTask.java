package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

/**
 * Reloads the cards for the handler's key once the app controller reports back.
 */
class ContestRefreshTask implements AppController.ResultListener {
    final LiveCardsResponseHandler fragment;

    ContestRefreshTask(LiveCardsResponseHandler fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult() {
        fragment.owner.loadCards(fragment.key);
    }
}
