package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRetryListener implements AppController.ResultListener {
    final DealDetailsResponseHandler2 owner;

    ContestRetryListener(DealDetailsResponseHandler2 dealDetailsResponseHandler) {
        this.owner = dealDetailsResponseHandler;
    }

    @Override
    public void onResult() {
        // Retry callback that repeats the deal-details load when AppController reports a result.
        this.owner.activity.applyLanguage();
    }
}
