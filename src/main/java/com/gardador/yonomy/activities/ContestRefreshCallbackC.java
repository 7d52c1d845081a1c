/*
 * Listener whose onResult calls reportQuestion on the trivia activity held by the owning
 * CashTriviaRegistrationCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRefreshCallbackC implements AppController.ResultListener {

    final CashTriviaRegistrationCallback owner;

    ContestRefreshCallbackC(CashTriviaRegistrationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.trivia.reportQuestion();
    }
}
