/*
 * Listener whose onResult calls fetchFilteredCards on the selection screen held by the owning
 * QuizCardsSelectionCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRefreshCallbackE implements AppController.ResultListener {

    final QuizCardsSelectionCallback owner;

    ContestRefreshCallbackE(QuizCardsSelectionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.selection.fetchFilteredCards();
    }
}
