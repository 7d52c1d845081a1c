/*
 * When the app controller reports a result, makes the list of the owning upcoming list callback
 * load its active templates.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ListRefreshListener implements AppController.ResultListener {

    final UpcomingListCallback owner;

    ListRefreshListener(UpcomingListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.list.loadActiveTemplates();
    }
}
