package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Runs after the security hash is revalidated and asks again for the booked areas of the tab.
 */
class NoOpListener implements AppController.ResultListener {

    final EarnRupeeCallback owner;

    NoOpListener(EarnRupeeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.page.loadBookedAreas(owner.type);
    }
}
