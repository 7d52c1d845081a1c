/*
 * Listener whose onResult asks the activity held by the owning RewardBreakUpCallback2 to load the
 * reward break-up again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRefreshCallback9 implements AppController.ResultListener {

    final RewardBreakUpCallback2 owner;

    ContestRefreshCallback9(RewardBreakUpCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.loadRewardBreakUp();
    }
}
