/*
 * Asks the owner's owner to request challenge generation once the app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ExitTaskCallback implements AppController.ResultListener {
    final GameModeOpponentSelectCallback owner;

    ExitTaskCallback(GameModeOpponentSelectCallback owner){
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.requestGenerateChallenge();
    }
}
