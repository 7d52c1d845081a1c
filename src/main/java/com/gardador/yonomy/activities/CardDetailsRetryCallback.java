package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Loads the card details again once the security hash has been revalidated.
 */
class CardDetailsRetryCallback implements AppController.ResultListener {
    final CardDetailsResultCallback owner;

    CardDetailsRetryCallback(CardDetailsResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.loadCardDetails();
    }
}
