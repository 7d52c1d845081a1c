/*
 * Controller listener set after an unauthorized location search; when the controller reports a
 * result, it runs fetchLocations again on the search activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class SearchConnectionRetryCallback implements AppController.ResultListener {

    final SearchLocationResultCallback searchConnection;

    SearchConnectionRetryCallback(SearchLocationResultCallback searchConnection) {
        this.searchConnection = searchConnection;
    }

    @Override
    public void onResult() {
        this.searchConnection.activity.fetchLocations();
    }
}
