/*
 * Fetches the refer banner again when the app controller signals a result. It reaches the enabler
 * activity through the stored relation callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestsRefreshListener implements AppController.ResultListener {

    final EnablerRelationCallback relationCallback;

    ContestsRefreshListener(EnablerRelationCallback relationCallback) {
        this.relationCallback = relationCallback;
    }

    @Override
    public void onResult() {
        relationCallback.enablerActivity.fetchReferBanner();
    }
}
