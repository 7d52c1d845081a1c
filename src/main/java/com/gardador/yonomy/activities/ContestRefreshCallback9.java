package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Listener that RewardBreakUpCallback sets on an unauthorized reply. It reloads the reward
 * break-up.
 */
class ContestRefreshCallback9 implements AppController.ResultListener {

    final RewardBreakUpCallback owner;

    ContestRefreshCallback9(RewardBreakUpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.loadRewardBreakUp();
    }
}
