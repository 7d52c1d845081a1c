/*
 * Reloads the reward break-up on the owner's owner once the app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class HomeTaskCallback implements AppController.ResultListener {
    final RewardBreakUpCallback owner;

    HomeTaskCallback(RewardBreakUpCallback owner){
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.loadRewardBreakUp();
    }
}
