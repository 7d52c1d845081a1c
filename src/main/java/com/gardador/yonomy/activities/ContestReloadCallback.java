/*
 * On AppController's result, reloads the logged-in user data through the activity held by the
 * wrapped home page callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestReloadCallback implements AppController.ResultListener {
    final HomePageResponseCallback owner;

    ContestReloadCallback(HomePageResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        this.owner.activity.fetchLoggedInUserData();
    }
}
