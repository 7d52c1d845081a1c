/*
 * Updates the user state on the owner's owner once the app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshTaskCallback implements AppController.ResultListener {
    final ContestDetailsUpdateCallback owner;

    RefreshTaskCallback(ContestDetailsUpdateCallback owner){
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.updateUserState();
    }
}
