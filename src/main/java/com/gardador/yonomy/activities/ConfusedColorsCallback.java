/*
 * When the controller reports its result, retries the join by calling joinDeal on the owning
 * callback's activity with the data and contest id that callback kept.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ConfusedColorsCallback implements AppController.ResultListener {
    final ContestJoinCallback3 owner;

    ConfusedColorsCallback(ContestJoinCallback3 joinCallback){
        owner = joinCallback;
    }

    @Override
    public void onResult() {
        owner.details.joinDeal(owner.data, owner.contestId);
    }
}
