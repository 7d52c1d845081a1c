/*
 * Runs the logged-in logout on the owner's owner once the app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class JoinTaskCallback implements AppController.ResultListener {
    final HomePageCallback owner;

    JoinTaskCallback(HomePageCallback owner){
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.loggedInLogout();
    }
}
