package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * After the app controller reports back, reloads the location list on the wrapped callback's screen.
 */
class RefreshControllerCallback implements AppController.ResultListener {
    private final ProfileLocationCallback activity;

    RefreshControllerCallback(ProfileLocationCallback profileLocationCallback) {
        activity = profileLocationCallback;
    }

    public void onResult() {
        activity.profileScreen.fetchLocationList();
    }
}
