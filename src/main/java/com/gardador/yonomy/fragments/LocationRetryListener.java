/*
 * Runs after the security hash is revalidated and reloads locations through the fragment that owns
 * the registering callback.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class LocationRetryListener implements AppController.ResultListener {
    final LocationResponseCallback owner;

    LocationRetryListener(LocationResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.loadLocations();
    }
}
