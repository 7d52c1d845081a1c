/*
 * Controller result listener that repeats the booked-card fetch with the area ID and active tab
 * saved in its response callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class EarnRupeeHomeRefreshListener implements AppController.ResultListener {
    final EarnRupeeResultCallback owner;

    EarnRupeeHomeRefreshListener(EarnRupeeResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.page.fetchBookedCards(owner.areaId, owner.activeTab);
    }
}
