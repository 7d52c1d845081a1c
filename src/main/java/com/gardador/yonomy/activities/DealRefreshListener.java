/*
 * When the app controller reports a result, asks the details screen of the owning callback to
 * change the card status.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class DealRefreshListener implements AppController.ResultListener {

    final CardDetailsCallback owner;

    DealRefreshListener(CardDetailsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.details.changeCardStatus();
    }
}
