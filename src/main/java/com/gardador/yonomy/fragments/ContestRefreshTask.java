/*
 * AppController result listener that reloads cards on the handler's owner fragment, using the key
 * held by the handler.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class ContestRefreshTask implements AppController.ResultListener {
    final LiveCardsResponseHandler handler;

    ContestRefreshTask(LiveCardsResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        handler.owner.loadCards(handler.key);
    }
}
