/*
 * When the app reports a result, calls loadRewardBreakUp on the activity held by the owning
 * RewardBreakUpDealCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadCallback2 implements AppController.ResultListener {

    final RewardBreakUpDealCallback owner;

    ReloadCallback2(RewardBreakUpDealCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.loadRewardBreakUp();
    }
}
